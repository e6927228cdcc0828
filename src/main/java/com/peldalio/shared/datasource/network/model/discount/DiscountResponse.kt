/*
 * Outermost discount model: decoding fills data with DiscountData, which in turn holds a
 * DiscountItem.
 */
package com.peldalio.shared.datasource.network.model.discount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing data key leaves data null.
 */
@Parcelize
@Serializable
data class DiscountResponse(
    @SerialName("data") val data: DiscountData? = null,
) : Parcelable
