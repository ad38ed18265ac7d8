package app.update

import java.io.File
import java.net.URI

/**
 * An offered update: the installed APK it replaces, its sources in the order to try, and the size
 * and SHA-256 that the download must match.
 */
data class ApkInfo(
    @JvmField val baseApk: File,
    @JvmField val urls: List<URI>,
    @JvmField val sizeBytes: Long,
    @JvmField val sha256: String,
)
