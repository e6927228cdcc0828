/*
 * Holds one Google purchase record as Gson reads or writes it, with each JSON key fixed by its
 * SerializedName annotation.
 */
package com.talravia.dalvivio.data.api.entities

import com.google.gson.annotations.SerializedName

/**
 * All eight fields are required constructor parameters with no defaults, so Kotlin callers must
 * supply every value.
 */
data class SubscribeDataByGoogle(

    @SerializedName("acknowledged")
    var acknowledged: Boolean,

    @SerializedName("autoRenewing")
    var autoRenewing: Boolean,

    @SerializedName("orderId")
    var orderId: String,

    @SerializedName("packageName")
    var packageName: String,

    @SerializedName("productId")
    var productId: String,

    @SerializedName("purchaseState")
    var purchaseState: Int,

    @SerializedName("purchaseTime")
    var purchaseTime: Long,

    @SerializedName("purchaseToken")
    var purchaseToken: String
    )
