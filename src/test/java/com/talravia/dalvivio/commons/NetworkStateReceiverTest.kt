/*
 * Checks that the network state receiver tells its listeners only about changes. Each step
 * switches the shadow connectivity manager's active network, then sends and delivers a
 * connectivity broadcast like the system's.
 */
package com.talravia.dalvivio.commons

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.talravia.dalvivio.ReplacementServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkStateReceiverTest : ReplacementServerTest() {

    @Test
    fun aConnectivityFlipNotifiesTheListenersAndARepeatDoesNot() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java)!!)
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        connectivity.setActiveNetworkInfo(wifi)
        val heard = mutableListOf<String>()
        val receiver = NetworkStateReceiver(app)
        receiver.addListener(object : NetworkStateReceiver.NetworkStateReceiverListener {
            override fun onNetworkAvailable() { heard.add("available") }
            override fun onNetworkUnavailable() { heard.add("unavailable") }
        })
        fun broadcast() {
            // The no-connectivity extra follows the shadow's active network, as in the system's
            // broadcast.
            val none = app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo == null
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, none))
            // Idling delivers the broadcast, so the listener has run before the next step.
            shadowOf(Looper.getMainLooper()).idle()
        }

        // A flip to no network notifies once; the same state broadcast again notifies no one.
        connectivity.setActiveNetworkInfo(null)
        broadcast()
        broadcast()
        connectivity.setActiveNetworkInfo(wifi)
        broadcast()
        // The two broadcasts of no network give only one "unavailable", because the second changes
        // nothing.
        assertEquals(listOf("available", "unavailable", "available"), heard)
        // Unregistering stops the receiver from hearing broadcasts after this test.
        app.unregisterReceiver(receiver)
    }
}
