/*
 * Holds a receipt string with optional string-keyed billing data, serializable to JSON and
 * passable between Android components as a Parcelable.
 */
package com.peldalio.sdk.android.model.receipt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class NativePayReceipt(
    val receipt: String,
    @SerialName("receipt_billing_data")
    val receiptBillingData: Map<String, String>? = null
) : Parcelable
