package com.peldalio.shared.datasource.network.model.vault

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The brand detected from a card number's first digits, with its icon's address. */
@Parcelize
@Serializable
data class CardBrand(
    val brand: Brand,
    val iconUrl: String,
    val first6Digits: String,
) : Parcelable
