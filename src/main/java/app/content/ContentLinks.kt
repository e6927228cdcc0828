/*
 * Holds a shared OkHttpClient that hands redirect responses back instead of following them, and
 * builds an https link carrying a content id and a fallback URL.
 */
package app.content

import android.net.Uri
import okhttp3.OkHttpClient

object ContentLinks {

    // Client that does not follow redirects.
    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder()
        .followRedirects(false)
        .followSslRedirects(false)
        .build()

    fun buildContentUrl(contentId: String): String {
        val fallbackUrl = "https://www.mediaapp.example/content-details/$contentId"

        // appendQueryParameter percent-encodes each value, so the fallback URL, which holds the
        // raw id, is embedded twice as an encoded parameter.
        val shortUrl = Uri.Builder()
            .scheme("https")
            .authority("mediaapp.go.example")
            .path("/my")
            .appendQueryParameter("content_id", contentId)
            .appendQueryParameter("adjust_t", "ADJUST_TRACKER_TOKEN")
            .appendQueryParameter("adj_fallback", fallbackUrl)
            .appendQueryParameter("adj_redirect_macos", fallbackUrl)
            .build()
            .toString()

        return shortUrl
    }
}
