/*
 * Top-level decoded envelope; its nullable data holds the payment-methods payload, Parcelable for
 * Android handoff.
 */
package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * With no default value, data must appear in the JSON under default Json settings, though an
 * explicit null is accepted.
 */
@Serializable
@Parcelize
data class PaymentMethodResponse(
    val data: PaymentMethodsData?
) : Parcelable
