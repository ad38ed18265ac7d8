/*
 * Shows a centred spinner while the first refresh runs and routes update calls through a
 * CallbackRouter. onCreate must build the downloader, a single worker thread, the trusted origins
 * and the channel before anything else touches them, since all are lateinit. An install that must
 * wait for the unknown-sources permission sits in pendingInstall; onActivityResult rechecks the
 * permission, and onInstallPermission either starts the install on the worker or answers false.
 */
package com.example.unwall_library_app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.bridge.CallbackRouter
import app.update.ActivityRefreshTask
import app.update.UpdateConfig
import app.update.UpdateDownloader
import app.update.UpdateResult
import channel.MethodChannel
import dispatch.IndexedRunnable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/**
 * The main screen. It answers the Dart side's update calls on [updateChannel].
 */
class WebsiteMainActivity : Activity() {
    lateinit var updateDownloader: UpdateDownloader
    lateinit var executor: Executor
    lateinit var updateConfig: AtomicReference<UpdateConfig>
    lateinit var updateChannel: MethodChannel
    lateinit var loadingIndicator: ProgressBar

    /**
     * The install that is waiting for permission or running; one at a time.
     */
    @JvmField
    var pendingInstall: UpdateResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingIndicator = ProgressBar(this)
        val content = FrameLayout(this)
        content.addView(loadingIndicator, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setContentView(content)
        updateDownloader = UpdateDownloader()
        // One worker thread, so installs run one after another and off the main thread.
        executor = Executors.newSingleThreadExecutor()
        // A missing setting gives an empty string, and UpdateConfig then trusts no origin.
        val origins = getSharedPreferences("update", MODE_PRIVATE).getString("trusted_origins", "")!!
        updateConfig = AtomicReference(UpdateConfig(origins))
        updateChannel = MethodChannel("update")
        updateChannel.setMethodCallHandler(CallbackRouter(0, this))
        setLoading(true)
        // Posted to the view so the refresh runs on the main thread after onCreate returns.
        content.post(ActivityRefreshTask(this, 0))
    }

    fun setLoading(loading: Boolean) {
        loadingIndicator.visibility = if (loading) View.VISIBLE else View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 4101) {
            // The permission is read afresh from the package manager rather than from resultCode.
            onInstallPermission(packageManager.canRequestPackageInstalls())
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Resumes the pending install once the unknown-sources permission is known; refused answers
     * false and drops the install.
     */
    fun onInstallPermission(granted: Boolean) {
        val install = pendingInstall ?: return
        if (granted) {
            // pendingInstall stays set while the install runs; IndexedRunnable clears it when
            // done.
            executor.execute(IndexedRunnable(20, this, install))
        } else {
            // Cleared before answering, so a later permission answer cannot resume a stale
            // install.
            pendingInstall = null
            install.result.success(false)
        }
    }
}
