package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a saved card's security code is asked for: its length and whether it is required. */
@Parcelize
@Serializable
data class CvvConfig(
    val required: Boolean? = null,
    @SerialName("max_length")
    val maxLength: Int? = null,
) : Parcelable
