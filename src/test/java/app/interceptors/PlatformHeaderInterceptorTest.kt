/*
 * Checks which headers the platform header interceptor adds. Each test runs a real OkHttp call
 * whose last interceptor records the request and answers it itself, so nothing leaves the process.
 * The test fills or leaves the preferences, sends one request and reads the recorded headers.
 */
package app.interceptors

import org.robolectric.RuntimeEnvironment
import app.prefs.PreferencesHelperImp
import com.talravia.dalvivio.domain.AppLanguage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlatformHeaderInterceptorTest {
    private val prefs = PreferencesHelperImp(RuntimeEnvironment.getApplication())

    /** Sends one request through the app's header interceptor and returns what went out. */
    private fun sentRequest(): Request {
        var sent: Request? = null
        // Interceptors run in the order they are added, so the recorder sees the request after the
        // header interceptor has changed it.
        val client = OkHttpClient.Builder().addInterceptor(PlatformHeaderInterceptor(prefs, "2"))
            .addInterceptor(Interceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }).build()
        // The recorder never proceeds down the chain, so the host address is never contacted.
        // Closing releases the response body.
        client.newCall(Request.Builder().url("http://127.0.0.1/").build()).execute().close()
        return sent!!
    }

    @Test
    fun storedTokenAndLanguageGoInTheirOwnHeaders() {
        prefs.setAuthToken("t-123")
        prefs.setLanguage(AppLanguage.FR)
        val request = sentRequest()
        assertEquals("Bearer t-123", request.header("Authorization"))
        assertEquals("fr", request.header("Accept-language"))
        assertEquals("2", request.header("platform"))
    }

    @Test
    fun noTokenMeansNoAuthorizationHeader() {
        // No token is stored in this test, so the header is left out altogether.
        assertNull(sentRequest().header("Authorization"))
    }
}
