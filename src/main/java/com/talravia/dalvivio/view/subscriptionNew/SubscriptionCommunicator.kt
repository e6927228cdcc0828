/*
 * Callback that payment controllers use to ask the host to start login.
 */
package com.talravia.dalvivio.view.subscriptionNew

interface SubscriptionCommunicator {
    fun openAuthBridge()
}
