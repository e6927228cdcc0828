package com.peldalio.shared.datasource.network.model.productItem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A product line of an intent; nothing in the SDK reads its parts, they are passed through. */
@Parcelize
@Serializable
data class ProductItem(
    val name: String? = null,
    val quantity: Int? = null,
    val price: String? = null,
) : Parcelable
