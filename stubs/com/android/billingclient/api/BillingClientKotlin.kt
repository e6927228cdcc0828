// Stand-in for Google Play Billing, which no registry serves: its Kotlin suspend extensions and their results.
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val result = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(params) { billingResult, purchases -> result.complete(PurchasesResult(billingResult, purchases)) }
    return result.await()
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val result = CompletableDeferred<ProductDetailsResult>()
    queryProductDetailsAsync(params) { billingResult, details -> result.complete(ProductDetailsResult(billingResult, details)) }
    return result.await()
}
