// Stand-in for Google Play Billing, which no registry serves: a client with no store behind it. It
// connects at once, answers details for the products asked for (with no price: it knows none), sells
// nothing (a billing flow always ends unpaid), and owns only the purchases a test puts in
// testPurchases. Every answer is given at once on the calling thread.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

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

    /** Details of each SKU asked for, with no price. */
    fun querySkuDetailsAsync(params: SkuDetailsParams, responseListener: SkuDetailsResponseListener) {
        val details = params.skusList.map { SkuDetails(JSONObject().put("productId", it).put("type", params.skuType).toString()) }
        responseListener.onSkuDetailsResponse(answer(), if (connected) details else emptyList())
    }

    /** Details of each product asked for: a subscription has one offer, whose phases carry no price. */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, responseListener: ProductDetailsResponseListener) {
        val details = params.productList.map { product ->
            ProductDetails(product.productId, if (product.productType != ProductType.SUBS) null else
                listOf(ProductDetails.SubscriptionOfferDetails("${product.productId}:offer", ProductDetails.PricingPhases(emptyList()))))
        }
        responseListener.onProductDetailsResponse(answer(), if (connected) details else emptyList())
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
