/*
 * Feeds a Compose produceState value from network events: it registers a NetworkCallback for
 * internet-capable networks, then suspends until the producer is disposed and unregisters that
 * same callback.
 */
package app.content

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.runtime.ProduceStateScope
import network.NetworkCallback

class ConnectivityCollector(
    private val connectivityManager: ConnectivityManager,
) {

    suspend fun ProduceStateScope<Boolean>.collect() {
        val callback = NetworkCallback(1, this)

        // Register the NetworkCallback with the ConnectivityManager service.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, callback)

        // Unregistering the same instance here stops callbacks once the producer is disposed.
        awaitDispose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
