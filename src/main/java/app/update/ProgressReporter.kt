package app.update

import callbacks.DownloadEventCallback
import java.util.concurrent.TimeUnit

/**
 * Reports the bytes copied so far at most once per interval, and always the last byte.
 */
class ProgressReporter(
    private val downloader: UpdateDownloader,
    private val expectedSize: Long,
    private val lastReport: U3.l_2,
    private val callback: DownloadEventCallback,
) : T3.l_2 {
    override fun a(argument: Any?): Any? {
        val copied = argument as Long
        val now = (downloader.clock.b() as Number).toLong()
        if (copied == expectedSize || now - lastReport.m >= intervalNanos) {
            lastReport.m = now
            callback.a(DownloadProgress(copied, expectedSize))
        }
        return null
    }

    companion object {
        val intervalNanos = TimeUnit.MILLISECONDS.toNanos(250)
    }
}
