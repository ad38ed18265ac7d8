/*
 * A download event with the bytes received so far and the total expected.
 */
package app.update

data class DownloadProgress(@JvmField val received: Long, @JvmField val total: Long) : DownloadEvent
