/*
 * A ConnectivityManager callback that turns network availability changes into a LiveData boolean
 * on the given state manager.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import com.talravia.dalvivio.utils.networkMonitor.NetworkStateManager

/**
 * Reports connectivity to the NetworkStateManager it was given: true when a network with internet
 * access comes up, false when it is lost.
 */
class NetworkCallbackAdapter(
    private val kind: Int,
    private val manager: NetworkStateManager
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // postValue may be called from any thread, unlike setValue. If several values are posted
        // before the main thread runs, observers get only the last one.
        manager.networkState.postValue(true)
    }

    override fun onLost(network: Network) {
        manager.networkState.postValue(false)
    }
}
