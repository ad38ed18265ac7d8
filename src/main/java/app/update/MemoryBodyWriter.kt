/*
 * Collects a small response body into buffer, with 4096 given as the expected size and a reporter
 * that does nothing; the ETag is ignored.
 */
package app.update

import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * Reads a small body, at most 4096 bytes, into buffer.
 */
class MemoryBodyWriter(private val downloader: UpdateDownloader, private val buffer: ByteArrayOutputStream) : (InputStream, String?) -> Unit {
    override fun invoke(input: InputStream, etag: String?) {
        UpdateDownloader.copyWithProgress(input, buffer, 4096L, 0L) { null }
    }
}
