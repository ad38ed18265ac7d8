/*
 * Turns a URL into its URLConnection; no request is sent until the connection is used.
 */
package connection

import java.net.URL
import java.net.URLConnection

/**
 * Opens a URL's connection.
 */
class ConnectionOpener(val kind: Int) : (URL) -> URLConnection {
    override fun invoke(url: URL): URLConnection = url.openConnection()
}
