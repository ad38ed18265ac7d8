/*
 * Computes the hex SHA-256 of apk.baseApk through UpdateDownloader.sha256Hex; each call reads and
 * hashes the file again.
 */
package hashing

import app.update.ApkInfo
import app.update.UpdateDownloader

/**
 * The SHA-256 of the installed APK that a delta patch would apply to.
 */
class BaseSha256Loader(private val downloader: UpdateDownloader, private val apk: ApkInfo) : () -> String {
    override fun invoke(): String = UpdateDownloader.sha256Hex(apk.baseApk)
}
