/*
 * Names the discount kinds, which can be parceled and are serialized as lowercase strings.
 */
package com.peldalio.shared.datasource.network.model.discount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kind of discount, serialized by its lowercase name.
 */
@Serializable
@Parcelize
enum class DiscountType(val type: String) : Parcelable {
    /**
     * Keep each SerialName equal to its type argument so JSON and the type property agree.
     */
    @SerialName("amount")
    AMOUNT("amount"),

    @SerialName("percentage")
    PERCENTAGE("percentage")
}
