package app.update

import java.io.IOException

/**
 * Writing the local file failed; another source would fail the same way.
 */
class DownloadWriteException(cause: IOException) : IOException(cause)
