package app.update

import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * Reads a small body, at most 4096 bytes, into buffer.
 */
class MemoryBodyWriter(private val downloader: UpdateDownloader, private val buffer: ByteArrayOutputStream) : T3.p_2 {
    override fun f(first: Any?, second: Any?): Any? {
        UpdateDownloader.copyWithProgress(first as InputStream, buffer, 4096L, 0L) { null }
        return null
    }
}
