package app.update

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Keeps the response's ETag in etagRef and writes the body to file: from the start, or after
 * range.offset when resuming.
 */
class FileBodyWriter(
    private val etagRef: U3.m_2,
    private val file: File,
    private val range: ResumeRange?,
    private val downloader: UpdateDownloader,
    private val expectedSize: Long,
    private val reporter: ProgressReporter,
) : T3.p_2 {
    override fun f(first: Any?, second: Any?): Any? {
        etagRef.m = second
        val output = try {
            FileOutputStream(file, range != null)
        } catch (e: IOException) {
            throw DownloadWriteException(e)
        }
        output.use { UpdateDownloader.copyWithProgress(first as InputStream, it, expectedSize, range?.offset ?: 0L, reporter) }
        return null
    }
}
