/*
 * GooglePayApi.saveStorePackage posts this body. Every string defaults to empty and android to
 * null, and the var fields can be filled after construction.
 */
package com.talravia.dalvivio.features.subscription.data.body

import androidx.annotation.Keep

@Keep
data class StorePackageBody(
    var subscriberId: String = "",
    var storePackageId: String = "",
    var transactionDate: String = "",
    var android: SubscribeDataByGoogle? = null,
    var type: String = "",
    var packageId: String = "",
    var creditCardToken: String = "",
    var promoCodeKeyword: String = "",
)
