// Stand-in for Google Play Billing, which no registry serves: store details of a SKU, read from their JSON.
package com.android.billingclient.api

import org.json.JSONObject

class SkuDetails(val originalJson: String) {
    private val json = JSONObject(originalJson)

    val sku: String get() = json.optString("productId")
    val price: String get() = json.optString("price")
    val priceCurrencyCode: String get() = json.optString("price_currency_code")
}
