/*
 * Adds a JSON content type, the stored bearer token, the saved language code and a fixed platform
 * value to every outgoing request, then passes it on.
 */
package app.interceptors

import com.talravia.dalvivio.domain.PreferencesHelper
import okhttp3.Interceptor
import okhttp3.Response

class PlatformHeaderInterceptor(
    private val preferencesHelper: PreferencesHelper,
    private val platform: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("Content-Type", "application/json")

        val token = preferencesHelper.authToken
        // When no token is stored, the request goes out with no Authorization header.
        token?.let {
            builder.addHeader("Authorization", "Bearer $it")
        }
        builder.addHeader(
            "Accept-language",
            preferencesHelper.languageCode
        )
        builder.addHeader("platform", platform)
        return chain.proceed(builder.build())
    }
}
