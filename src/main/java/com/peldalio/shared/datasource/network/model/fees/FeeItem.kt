package com.peldalio.shared.datasource.network.model.fees

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.common.Language
import com.peldalio.shared.datasource.network.model.discount.DiscountItem
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Definition for a single fee item
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@Parcelize
data class FeeItem(
    val title: Map<Language, String>? = null,
    val value: String? = null,
    // Only written when a discount is present
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val discount: DiscountItem? = null
) : Parcelable
