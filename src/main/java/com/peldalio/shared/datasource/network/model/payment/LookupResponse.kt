/*
 * Wraps a lookup reply: a status plus the LookupData read from the JSON key "data".
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let a reply lacking either key still decode.
 */
@Parcelize
@Serializable
data class LookupResponse(
    val status: Status? = null,
    @SerialName("data")
    val lookupData: LookupData? = null
) : Parcelable
