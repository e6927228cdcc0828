/*
 * Replaces each response's Cache-Control header with a fixed max-age, discarding whatever the
 * server sent.
 */
package app.interceptors

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class MaxStaleInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val maxAge = 12
        // 12 hours becomes 43200 seconds, so the header reads max-age=43200.
        val maxAgeSeconds = TimeUnit.HOURS.toSeconds(maxAge.toLong())
        return response.newBuilder().header(
            "Cache-Control",
            CacheControl.Builder().maxAge(maxAgeSeconds.toInt(), TimeUnit.SECONDS).build()
                .toString()
        ).build()
    }
}
