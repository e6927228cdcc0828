/*
 * Watches connectivity from construction by registering a system callback for networks that offer
 * internet access. The callback adapter is given this manager, and callers observe networkState as
 * LiveData.
 */
package com.talravia.dalvivio.utils.networkMonitor

import network.NetworkCallbackAdapter

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import javax.inject.Singleton

@Singleton
class NetworkStateManager(
    context: Context,
) : LifecycleObserver {
    val networkState = MutableLiveData<Any>()

    init {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCallback = NetworkCallbackAdapter(1, this)
        val builder = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        // The request only requires NET_CAPABILITY_INTERNET, so matching networks need not be
        // validated as actually reaching the internet.
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
    }
}
