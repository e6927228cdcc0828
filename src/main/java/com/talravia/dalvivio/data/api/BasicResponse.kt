package com.talravia.dalvivio.data.api

import androidx.annotation.Keep

/**
 * The plain answer of the backend's write calls: a result word ("success" or "failure") and a
 * message (on sign-up, the new subscriber id; on failure, the reason). The subscription refresh
 * also answers the payment's expiration, and the invitation call the link in payload.
 */
@Keep
data class BasicResponse(
    val result: String? = null,
    val message: String? = null,
    val paymentExpiration: String? = null,
    val payload: String? = null
)
