/*
 * Throttles progress events: called with the bytes copied so far, it sends DownloadProgress at
 * most once per 250 ms, and whenever the count equals expectedSize. lastReport is a shared Ref, so
 * the time of the last event carries over between calls.
 */
package app.update

import callbacks.DownloadEventCallback
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Reports the bytes copied so far at most once per interval, and always the last byte.
 */
class ProgressReporter(
    private val downloader: UpdateDownloader,
    private val expectedSize: Long,
    private val lastReport: Ref.LongRef,
    private val callback: DownloadEventCallback,
) : (Long) -> Unit {
    override fun invoke(copied: Long) {
        val now = (downloader.clock.invoke() as Number).toLong()
        // Example: with the last report at 0 ns and now at 100,000,000 ns, 100 ms have passed,
        // below the 250,000,000 ns interval, so nothing is sent unless copied equals expectedSize.
        if (copied == expectedSize || now - lastReport.element >= intervalNanos) {
            lastReport.element = now
            callback.onEvent(DownloadProgress(copied, expectedSize))
        }
    }

    companion object {
        val intervalNanos = TimeUnit.MILLISECONDS.toNanos(250)
    }
}
