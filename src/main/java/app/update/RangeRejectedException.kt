package app.update

import java.io.IOException

/**
 * The server will not continue the saved bytes; the download starts again from zero.
 */
class RangeRejectedException(message: String) : IOException(message)
