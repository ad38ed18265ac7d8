package app.update

/**
 * Asks for the bytes from offset on, of a file of total bytes, while its ETag is still etag.
 */
data class ResumeRange(@JvmField val offset: Long, @JvmField val etag: String, @JvmField val total: Long)
