/*
 * Holds a subscription purchase record in the form Gson reads or writes it. Each field maps to the
 * JSON key named in its @SerializedName, so renaming a property leaves that key unchanged.
 */
package com.talravia.dalvivio.features.subscription.data.body

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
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
    var purchaseToken: String,

    )
