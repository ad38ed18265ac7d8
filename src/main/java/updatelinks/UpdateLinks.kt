/*
 * Accepts an update download link only when its size, checksum and origin all pass, returning the
 * parsed URI or null.
 */
package updatelinks

import app.update.UpdateConfig
import app.update.UpdateDownloader
import java.net.URI
import java.net.URISyntaxException

object UpdateLinks {
    /**
     * The URI of url when it is absolute and from an origin that config trusts, sha256 is 64
     * lower-case hex digits and size is positive; else null.
     */
    fun resolve(url: String, sha256: String, size: Long, config: UpdateConfig): URI? {
        // The cheap checks run before parsing, so a size of 0 rejects even a well-formed link.
        if (size <= 0 || !UpdateDownloader.sha256Pattern.matches(sha256)) {
            return null
        }
        val uri = try {
            URI(url)
        } catch (e: URISyntaxException) {
            return null
        }
        // A relative link such as /update.apk parses but is not absolute, so it is refused before
        // config is asked.
        return if (uri.isAbsolute && config.trusts(uri)) uri else null
    }
}
