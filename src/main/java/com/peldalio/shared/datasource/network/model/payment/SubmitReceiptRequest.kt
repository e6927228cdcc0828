/*
 * Request body for submitting a receipt string with optional billing data, both JSON-serializable
 * and Parcelable.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no EncodeDefault here, whether an empty receipt_billing_data is written depends on the Json
 * encodeDefaults setting.
 */
@Serializable
@Parcelize
data class SubmitReceiptRequest(
    val receipt: String,
    @SerialName("receipt_billing_data") val receiptBillingData: Map<String, String> = emptyMap(),
) : Parcelable
