/*
 * Pairs an optional payment method type with its id, both null by default, for JSON serialization
 * and Android parcels.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LastUsedMethod(
    val type: LastUsedMethodType? = null,
    val id: String? = null
) : Parcelable
