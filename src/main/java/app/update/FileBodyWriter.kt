/*
 * Writes a response body to file, appending when a resume range is given, and stores the
 * response's ETag in etagRef, which the caller holds.
 */
package app.update

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.internal.Ref

/**
 * Keeps the response's ETag in etagRef and writes the body to file: from the start, or after
 * range.offset when resuming.
 */
class FileBodyWriter(
    private val etagRef: Ref.ObjectRef<String?>,
    private val file: File,
    private val range: ResumeRange?,
    private val downloader: UpdateDownloader,
    private val expectedSize: Long,
    private val reporter: ProgressReporter,
) : (InputStream, String?) -> Unit {
    override fun invoke(input: InputStream, etag: String?) {
        // Stored before the file is opened, so the ETag is kept even if writing then fails.
        etagRef.element = etag
        val output = try {
            // Append mode only when resuming, so the bytes already saved stay before range.offset;
            // otherwise the file is truncated.
            FileOutputStream(file, range != null)
        } catch (e: IOException) {
            // A failure to open the local file becomes DownloadWriteException, marking it as local
            // rather than a problem of the source.
            throw DownloadWriteException(e)
        }
        // Progress counts from range.offset, or 0, against expectedSize; use closes the file even
        // when the copy throws.
        output.use { UpdateDownloader.copyWithProgress(input, it, expectedSize, range?.offset ?: 0L, reporter) }
    }
}
