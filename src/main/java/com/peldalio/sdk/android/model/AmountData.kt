/*
 * Holds an amount's four optional fields, each null by default, for serialization and Android
 * parcels.
 */
package com.peldalio.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcel code is generated from these constructor properties.
 */
@Parcelize
@Serializable
data class AmountData(
    val value: String? = null,
    val formatted: Double? = null,
    val currency: String? = null,
    val maxPayout: Double? = null
) : Parcelable
