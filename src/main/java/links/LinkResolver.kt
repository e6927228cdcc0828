/*
 * Follows one HTTP redirect by hand to turn a short link into its target.
 */
package links

import java.net.HttpURLConnection
import java.net.URL

/**
 * Resolves a short link to the long link it redirects to.
 */
object LinkResolver {
    /** Returns where the link redirects, or the link itself when it does not redirect. */
    fun resolve(link: String): String {
        val connection = URL(link).openConnection() as HttpURLConnection
        // Redirects are not followed, so the first response's Location header is read. Only one
        // hop is resolved, and a relative Location is returned as it is.
        connection.instanceFollowRedirects = false
        return try {
            // Reading responseCode sends the request and blocks. A 3xx without Location, or any
            // other status, returns the input link.
            if (connection.responseCode in 300..399) connection.getHeaderField("Location") ?: link else link
        } finally {
            connection.disconnect()
        }
    }
}
