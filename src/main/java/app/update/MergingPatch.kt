package app.update

/**
 * The delta patch has arrived and is being merged into the installed APK.
 */
object MergingPatch : DownloadEvent
