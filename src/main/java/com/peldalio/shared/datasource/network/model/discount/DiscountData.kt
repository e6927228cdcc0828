/*
 * Carries a discount together with an amount, both optional and null when the JSON omits them.
 */
package com.peldalio.shared.datasource.network.model.discount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The amount stays as raw text and is never parsed here.
 */
@Parcelize
@Serializable
data class DiscountData(
    @SerialName("discount") val discount: DiscountItem? = null,
    @SerialName("amount") val amount: String? = null,
) : Parcelable
