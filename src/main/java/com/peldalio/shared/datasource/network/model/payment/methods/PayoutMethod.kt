package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A payout method of a payout intent. */
@Parcelize
@Serializable
data class PayoutMethod(
    val method: String? = null,
    val methodName: String? = null,
    val isSelected: Boolean = false,
    val confirmationRequired: Boolean? = null,
    val checkoutIcons: List<String>? = null,
) : Parcelable
