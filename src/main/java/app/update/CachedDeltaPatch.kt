package app.update

/**
 * The result of a patch lookup for apk; source is null when none was found.
 */
data class CachedDeltaPatch(@JvmField val apk: ApkInfo, @JvmField val source: DeltaPatchSource?)
