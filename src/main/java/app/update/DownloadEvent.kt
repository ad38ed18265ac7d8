package app.update

/**
 * What a download reports while it runs.
 */
interface DownloadEvent
