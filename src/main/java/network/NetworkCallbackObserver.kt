/*
 * Registers a network callback with the system ConnectivityManager for networks that have internet
 * capability. Registration happens in the constructor, so each new instance registers its own
 * callback.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.w_2
import connectivity.NetworkStateCallback

/**
 * Registers a network callback for networks with internet capability as soon as it is created.
 */
class NetworkCallbackObserver(context: Context) : LifecycleObserver {

    val registry = w_2()

    init {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // The callback receives this observer while the constructor is still running.
        val networkCallback = NetworkStateCallback(2, this)

        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

}
