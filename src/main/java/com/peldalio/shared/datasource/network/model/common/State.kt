/*
 * A serializable, parcelable state entry with an optional code and cities keyed by string.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class State(
    val code: String? = null,
    val cities: Map<String, City>? = null
) : Parcelable
