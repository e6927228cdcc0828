/*
 * Holds installment plan texts and an upfront fee amount, read from snake_case JSON keys and
 * passable between Android components as a Parcelable.
 */
package com.peldalio.shared.datasource.network.model.payment.installment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload that omits any key still decodes, and callers must
 * handle each value being absent.
 */
@Serializable
@Parcelize
data class PlanMetadata(
    @SerialName("terms_and_conditions") val termsAndConditions: String? = null,
    @SerialName("processing_fees_message") val processingFeesMessage: String? = null,
    @SerialName("disclaimer_message") val disclaimerMessage: String? = null,
    @SerialName("confirmation_message") val confirmationMessage: String? = null,
    @SerialName("upfront_fees") val upfrontFees: Double? = null,
) : Parcelable
