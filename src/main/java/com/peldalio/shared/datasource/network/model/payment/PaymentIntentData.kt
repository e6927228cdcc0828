/*
 * Wraps optional payment information and an optional status so they can be serialized and passed
 * as a Parcelable.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Status defaults to null, so decoded input may omit it; data has no default and must be present.
 */
@Serializable
@Parcelize
data class PaymentIntentData(
    val data: PaymentInformation?,
    val status: Status? = null
): Parcelable
