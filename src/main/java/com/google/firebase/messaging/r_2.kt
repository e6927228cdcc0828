/*
 * Sets up billing lazily: the first billingClient() call builds the client from the stored
 * context, routes its purchase updates to b and starts connecting. Later calls return that same
 * instance.
 */
package com.google.firebase.messaging

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The app's Play helper, one class for two uses: the splash's update check holds its activity (a)
 * and Play's update manager (b); the view models hold one built from the application context for
 * the store's billing client, whose purchase updates go to the listener in b.
 */
class r_2() {
    @JvmField
    var a: Activity? = null

    @JvmField
    var b: Any? = null

    /**
     * Only the secondary constructor sets this; the no-argument form leaves it null, so that
     * instance never gets a client.
     */
    private var context: Context? = null

    constructor(context: Context) : this() {
        this.context = context
    }

    /** Built and connected on first use; null without a context. */
    private val client: BillingClient? by lazy {
        context?.let {
            // Updates are forwarded only while b holds a PurchasesUpdatedListener; otherwise they
            // are dropped.
            BillingClient.newBuilder(it)
                .setListener { result, purchases -> (b as? PurchasesUpdatedListener)?.onPurchasesUpdated(result, purchases) }
                .enablePendingPurchases()
                .build()
                .apply {
                    // Setup results and disconnects are ignored, so the returned client may not be
                    // connected yet.
                    startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {}
                        override fun onBillingServiceDisconnected() {}
                    })
                }
        }
    }

    fun billingClient(): BillingClient? = client
}
