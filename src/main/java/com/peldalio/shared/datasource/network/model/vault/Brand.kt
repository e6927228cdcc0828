/*
 * Lists the card brands, each read from and written as its lowercase JSON name, and can be passed
 * between Android components as a Parcelable.
 */
package com.peldalio.shared.datasource.network.model.vault

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
enum class Brand : Parcelable {
    @SerialName("visa")
    VISA,

    @SerialName("mastercard")
    MASTERCARD,

    @SerialName("mada")
    MADA,

    @SerialName("unknown")
    UNKNOWN
}
