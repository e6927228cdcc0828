/*
 * Holds a payment intent snapshot that kotlinx.serialization decodes from JSON and that Android
 * can pass between components as a Parcelable. Every property is nullable and defaults to null, so
 * a payload missing any key still decodes.
 */
package com.peldalio.sdk.android.model

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.payment.IntentStateDetails
import com.peldalio.shared.datasource.network.model.payment.LastUsedMethod
import com.peldalio.shared.datasource.network.model.payment.PaymentStatus
import com.peldalio.shared.datasource.network.model.productItem.ProductItem
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class IntentDetails(
    @SerialName(
        "selected_method"
    )
    val selectedMethod: String? = null,
    val intent: IntentData? = null,
    val walletBalance: Double? = null,
    val transaction: TransactionData? = null,
    val state: IntentStateDetails? = null,
    @SerialName(
        "payment_status"
    )
    val paymentStatus: PaymentStatus? = null,
    val productItems: List<ProductItem>? = null,
    @SerialName(
        "last_used_method"
    )
    val lastUsedMethod: LastUsedMethod? = null
) : Parcelable
