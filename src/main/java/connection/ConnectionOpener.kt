package connection

import java.net.URL

/**
 * Opens a URL's connection.
 */
class ConnectionOpener(val kind: Int) : T3.l_2 {
    override fun a(argument: Any?): Any? = (argument as URL).openConnection()
}
