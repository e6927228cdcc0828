/*
 * Holds a numeric code and an optional message, serializable and parcelable.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A missing code decodes as 0, but an explicit null stays null.
 */
@Parcelize
@Serializable
data class Status(
    val code: Int? = 0,
    val message: String? = null,
) : Parcelable
