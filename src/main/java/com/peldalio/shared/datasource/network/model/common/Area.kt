/*
 * Holds an optional area code that kotlinx can serialize and Android can pass in a Parcel.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Area(
    val code: String? = null
) : Parcelable
