package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import okhttp3.Interceptor
import okhttp3.Response

/**
 * An [Interceptor] implementation that checks for an active internet connection
 * before proceeding with the request. Throws [NoConnectivityException] if no network
 * is available.
 */
class ConnectivityInterceptor(
    val context: Context
) : Interceptor {

    /**
     * Runs before the request is sent, so with no connection the call fails with
     * NoConnectivityException and nothing goes out.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // A null network or null capabilities counts as no internet. The capability shows the
        // network claims internet, not that it has been validated.
        val hasInternet = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        if (!hasInternet) {
            throw NoConnectivityException(context)
        }

        val request = chain.request()
        return chain.proceed(request)
    }
}
