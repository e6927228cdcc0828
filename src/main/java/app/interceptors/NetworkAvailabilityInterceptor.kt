/*
 * Before each request leaves, looks up the device's active network through the system
 * ConnectivityManager. When the network has no cellular, Wi-Fi or Ethernet transport, it marks the
 * request FORCE_CACHE so OkHttp answers only from its cache. Otherwise the request goes on
 * unchanged.
 */
package app.interceptors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.talravia.dalvivio.base.delegates.ConnectionManager
import app.rx.pages.DeviceInfoProvider
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NetworkAvailabilityInterceptor(context: Context) : Interceptor, ConnectionManager {
    /**
     * Only its context is read here, to fetch the ConnectivityManager.
     */
    private val deviceInfoProvider = DeviceInfoProvider(context, 1)

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val request = originalRequest.newBuilder()
        val connectivityManager = ContextCompat.getSystemService(
            deviceInfoProvider.context,
            ConnectivityManager::class.java
        )
        val network = connectivityManager?.activeNetwork
        val capabilities = network?.let { connectivityManager?.getNetworkCapabilities(it) }
        // A missing manager, active network or capabilities object counts as offline, as does a
        // network whose transports are all of other kinds.
        if (connectivityManager == null || network == null || capabilities == null || !(capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            ) || capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            ))
        ) {
            // No usable network: answer from the cache
            request.cacheControl(CacheControl.FORCE_CACHE)
        }
        // With FORCE_CACHE and no cached entry, OkHttp returns a 504 and does not use the network.
        return chain.proceed(
            request.build()
        )
    }
}
