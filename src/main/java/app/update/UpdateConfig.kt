package app.update

import java.net.URI

/**
 * The origins (scheme, host and port) that updates may come from, read from the app's settings
 * at start: a list separated by spaces or commas, such as "https://updates.example.org".
 */
class UpdateConfig(trustedOrigins: String) {
    /**
     * Entries are split on spaces, commas and newlines, blanks dropped, and each is reduced to its
     * origin; entries without a scheme or host are dropped, and a malformed URI throws from the
     * constructor.
     */
    private val origins = trustedOrigins.split(' ', ',', '\n').filter { it.isNotBlank() }.mapNotNull { origin(URI(it.trim())) }.toSet()

    /**
     * A URI without scheme or host gives null, which matches no entry, so it is not trusted.
     */
    fun trusts(uri: URI): Boolean = origin(uri) in origins

    companion object {
        fun origin(uri: URI): String? {
            val scheme = uri.scheme?.lowercase() ?: return null
            val host = uri.host?.lowercase() ?: return null
            val port = if (uri.port != -1) uri.port else when (scheme) {
                "http" -> 80
                "https" -> 443
                else -> -1
            }
            return "$scheme://$host:$port"
        }
    }
}
