package app.update

import java.io.IOException

/**
 * Reading the response failed; the download may be resumed.
 */
class DownloadReadException(cause: IOException) : IOException(cause)
