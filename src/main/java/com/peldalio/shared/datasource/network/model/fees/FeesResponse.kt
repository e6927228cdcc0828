/*
 * Wraps an optional FeesData so it can be serialized and passed as a Parcelable; a missing data
 * key decodes to null.
 */
package com.peldalio.shared.datasource.network.model.fees

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FeesResponse(
    val data: FeesData? = null,
) : Parcelable
