/*
 * Holds seven balance figures, each read from a snake_case JSON key through SerialName and
 * passable between components as a Parcelable.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each amount stays a nullable String, never parsed into a number, and becomes null when its key
 * is absent; internal keeps the type inside this module.
 */
@Serializable
@Parcelize
internal data class Balances(
    @SerialName("available_to_capture") val availableToCapture: String? = null,
    @SerialName("available_to_refund") val availableToRefund: String? = null,
    @SerialName("available_to_void") val availableToVoid: String? = null,
    @SerialName("total_authorized") val totalAuthorized: String? = null,
    @SerialName("total_captured") val totalCaptured: String? = null,
    @SerialName("total_refunded") val totalRefunded: String? = null,
    @SerialName("total_voided") val totalVoided: String? = null,
) : Parcelable
