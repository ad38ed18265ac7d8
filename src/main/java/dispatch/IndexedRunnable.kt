/*
 * Runs one of several jobs on an executor, chosen by index; index 20 installs an update, with
 * first the activity and second the pending UpdateResult. The install downloads into the cache,
 * copies the APK into a PackageInstaller session and commits it, then answers the channel on the
 * main thread.
 */
package dispatch

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import app.update.UpdateResult
import app.update.UpdateTask
import com.example.unwall_library_app.WebsiteMainActivity
import java.io.File

/**
 * Work handed to an executor; index selects what runs on first and second.
 */
class IndexedRunnable(val index: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (index) {
            // Any other index does nothing.
            20 -> install(first as WebsiteMainActivity, second as UpdateResult)
        }
    }

    /**
     * Downloads the update into the app's cache, forwarding each event to the channel on the main
     * thread, and hands the APK to the system installer. Answers true, or the failure's message.
     */
    private fun install(activity: WebsiteMainActivity, update: UpdateResult) {
        // A fixed name in the cache; the activity's executor has one thread, so runs never overlap
        // on it.
        val file = File(activity.cacheDir, "update.apk")
        val failure = try {
            // Each event is posted to the main thread as an UpdateTask, so the channel is only
            // touched there.
            activity.updateDownloader.downloadUpdate(update.apk, file) { event ->
                activity.runOnUiThread(UpdateTask(activity, update, event))
            }
            val installer = activity.packageManager.packageInstaller
            val sessionId = installer.createSession(PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL))
            installer.openSession(sessionId).use { session ->
                session.openWrite("base.apk", 0, file.length()).use { output -> file.inputStream().use { it.copyTo(output) } }
                val status = Intent(activity.packageName + ".INSTALL_STATUS").setPackage(activity.packageName)
                // FLAG_MUTABLE lets the installer add its status extras to the broadcast, and
                // sessionId as request code keeps each session's PendingIntent separate. commit
                // returns at once, so true means handed to the installer, not installed.
                session.commit(PendingIntent.getBroadcast(activity, sessionId, status, PendingIntent.FLAG_MUTABLE).intentSender)
            }
            null
        } catch (e: Exception) {
            // Any failure, from download to commit, is kept and answered below on the main thread.
            e
        } finally {
            // Deleted on success too: by now the session holds its own copy of the bytes.
            file.delete()
        }
        activity.runOnUiThread {
            // Cleared only if no other install has replaced it meanwhile.
            if (activity.pendingInstall === update) {
                activity.pendingInstall = null
            }
            if (failure == null) {
                update.result.success(true)
            } else {
                update.result.error("INSTALL_FAILED", failure.message, null)
            }
        }
    }
}
