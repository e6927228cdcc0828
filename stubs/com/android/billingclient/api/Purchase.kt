// Stand-in for Google Play Billing, which no registry serves: a purchase read from its JSON, as the library does.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    val orderId: String get() = json.optString("orderId")
    val packageName: String get() = json.optString("packageName")
    val purchaseTime: Long get() = json.optLong("purchaseTime")
    val purchaseToken: String get() = json.optString("token", json.optString("purchaseToken"))
    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged", true)
    val isAutoRenewing: Boolean get() = json.optBoolean("autoRenewing")

    /** 4 in the JSON means pending; anything else counts as purchased. */
    val purchaseState: Int
        get() = if (json.optInt("purchaseState", 1) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    val products: List<String>
        get() {
            val ids = json.optJSONArray("productIds")
                ?: return listOfNotNull(json.optString("productId").takeIf { it.isNotEmpty() })
            return (0 until ids.length()).map { ids.optString(it) }
        }

    val skus: ArrayList<String> get() = ArrayList(products)

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }

    /** The answer of the older queryPurchases call. */
    class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>?)
}
