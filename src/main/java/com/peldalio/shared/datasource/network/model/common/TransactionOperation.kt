/*
 * Models one transaction operation, decoded from JSON by kotlinx.serialization and passed between
 * Android components as a Parcelable.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any key still decodes; refundType reads the
 * refund_type key.
 */
@Parcelize
@Serializable
data class TransactionOperation(
    val amount: OperationAmount? = null,
    @SerialName("refund_type")
    val refundType: String? = null,
    val statuses: List<OperationStatus>? = null,
    val id: String? = null,
    val type: String? = null,
    val status: String? = null
) : Parcelable
