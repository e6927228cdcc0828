// Stand-in for Google Play Billing, which no registry serves: a client with no store behind it. It
// connects at once, sells nothing (a billing flow always ends unpaid), and owns only the purchases a
// test puts in testPurchases. Every answer is given at once on the calling thread.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    private var connected = false

    fun startConnection(stateListener: BillingClientStateListener) {
        connected = true
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    /** No purchase screen exists here: the flow ends unpaid and the listener is told so. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val result = if (connected) {
            BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "No store in this stand-in; nothing was bought.")
        } else {
            disconnected()
        }
        listener.onPurchasesUpdated(result, null)
        return result
    }

    /** The stand-in knows no store products, so the list is empty. */
    fun querySkuDetailsAsync(params: SkuDetailsParams, responseListener: SkuDetailsResponseListener) {
        responseListener.onSkuDetailsResponse(answer(), emptyList())
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, responseListener: ProductDetailsResponseListener) {
        responseListener.onProductDetailsResponse(answer(), emptyList())
    }

    fun queryPurchases(skuType: String): Purchase.PurchasesResult =
        Purchase.PurchasesResult(answer(), ownedPurchases())

    fun queryPurchasesAsync(params: QueryPurchasesParams, responseListener: PurchasesResponseListener) {
        responseListener.onQueryPurchasesResponse(answer(), ownedPurchases())
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, responseListener: AcknowledgePurchaseResponseListener) {
        val owned = testPurchases.any { it.purchaseToken == params.purchaseToken }
        val result = when {
            !connected -> disconnected()
            owned -> BillingResult(BillingResponseCode.OK)
            else -> BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.")
        }
        responseListener.onAcknowledgePurchaseResponse(result)
    }

    private fun answer(): BillingResult =
        if (connected) BillingResult(BillingResponseCode.OK) else disconnected()

    private fun ownedPurchases(): List<Purchase> = if (connected) testPurchases.toList() else emptyList()

    private fun disconnected() =
        BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "startConnection was not called.")

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient =
            BillingClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
        const val ERROR = 6
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val SUBS = "subs"
    }

    object SkuType {
        const val SUBS = "subs"
    }

    companion object {
        /** Purchases the stand-in owns. Starts empty; only a test's own code adds to it. */
        @JvmField
        val testPurchases: MutableList<Purchase> = mutableListOf()

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
