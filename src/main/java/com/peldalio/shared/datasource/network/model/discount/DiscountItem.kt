/*
 * Describes a single discount: a title per Language, a DiscountType, and a value kept as a string.
 */
package com.peldalio.shared.datasource.network.model.discount

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.common.Language
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any key still decodes, and Parcelize lets
 * instances travel in Android bundles.
 */
@Parcelize
@Serializable
data class DiscountItem(
    @SerialName("title") val title: Map<Language, String>? = null,
    @SerialName("type") val type: DiscountType? = null,
    @SerialName("value") val value: String? = null
) : Parcelable
