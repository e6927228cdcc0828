package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The body of a receipt's card lookup: the receipt, its billing data, the method and the flow. */
@Serializable
data class ReceiptBinLookupRequest(
    val receipt: String,
    @SerialName("receipt_billing_data")
    val billing_data: Map<String, String> = emptyMap(),
    val method_id: String? = null,
    val flow_id: String? = null,
)
