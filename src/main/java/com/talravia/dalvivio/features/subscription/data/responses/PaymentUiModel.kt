/*
 * Holds a payment outcome plus account flags, with every field nullable.
 */
package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep

/**
 * Only isCompleteProfile and isCreditCard have no defaults, so every caller must pass them, even
 * as null.
 */
@Keep
data class PaymentUiModel(
    val message: String? = null,
    val errorMessage: String? = null,
    val code: String? = null,
    val result: String? = null,
    val paymentStatus: Boolean? = null,
    val paymentExpiration: String? = null,
    val isCompleteProfile: Boolean?,
    val isCreditCard: Boolean?,
    val userStatus: String? = null,
    val subscriberId: Int? = null,
    val havePassword: Boolean? = null,
)
