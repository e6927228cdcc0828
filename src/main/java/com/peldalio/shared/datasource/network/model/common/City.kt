/*
 * Holds an optional city code and an optional string-keyed map of Area entries, both null by
 * default.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class City(
    val code: String? = null,
    val areas: Map<String, Area>? = null
) : Parcelable
