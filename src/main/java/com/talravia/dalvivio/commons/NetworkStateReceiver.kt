/*
 * Tracks whether the device has a connected active network and tells registered listeners when
 * that changes. The constructor registers the receiver for connectivity broadcasts and reads the
 * current state. Each later broadcast rereads the state and notifies every listener only if it
 * flipped. A listener added later is told the current state at once.
 */
package com.talravia.dalvivio.commons

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

// Receiver class for listening network state
class NetworkStateReceiver: BroadcastReceiver {
    private val mListeners: MutableList<NetworkStateReceiverListener>
    private val mManager: ConnectivityManager
    private var mConnected = false

    constructor(context: Context) {
        mListeners = ArrayList<NetworkStateReceiverListener>()
        mManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(this, filter)
        // Seeds mConnected before any broadcast, so the first broadcast notifies only on a real
        // change.
        checkStateChanged()
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Broadcasts without extras are dropped without rereading the state.
        if (intent == null || intent.extras == null) {
            return
        }

        if (checkStateChanged()) {
            notifyStateToAll()
        }
    }

    private fun checkStateChanged(): Boolean {
        val wasConnected = mConnected
        val info = mManager.activeNetworkInfo
        mConnected = info != null && info.isConnected
        // For example, if it was false and is now connected, this returns true and listeners get
        // onNetworkAvailable.
        return wasConnected != mConnected
    }

    private fun notifyStateToAll() {
        for (listener in mListeners) {
            notifyState(listener)
        }
    }

    private fun notifyState(listener: NetworkStateReceiverListener?) {
        if (listener == null) {
            return
        }

        if (mConnected) {
            listener.onNetworkAvailable()
        } else {
            listener.onNetworkUnavailable()
        }
    }

    fun addListener(l: NetworkStateReceiverListener) {
        mListeners.add(l)
        notifyState(l)
    }

    fun removeListener(l: NetworkStateReceiverListener) {
        mListeners.remove(l)
    }

    interface NetworkStateReceiverListener {
        fun onNetworkAvailable()
        fun onNetworkUnavailable()
    }
}
