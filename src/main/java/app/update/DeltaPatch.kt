package app.update

/**
 * A patch from the APK whose hash is baseSha256; the patch file itself has sizeBytes and sha256.
 */
data class DeltaPatch(@JvmField val sizeBytes: Long, @JvmField val baseSha256: String, @JvmField val sha256: String)
