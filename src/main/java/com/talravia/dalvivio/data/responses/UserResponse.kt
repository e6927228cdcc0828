package com.talravia.dalvivio.data.responses

import androidx.annotation.Keep

/**
 * Kept from shrinking so Gson can map fields by name; msisdn, paymentStatus, subscriberId and
 * isDalvivioPlus are non-nullable here.
 */
@Keep
data class UserResponse(
    override val message: String?,
    override val result: String?,
    val challenges: Any?,
    val code: Any?,
    val msisdn: String,
    val operatorCode: String?,
    val paymentExpiration: String?,
    val paymentStatus: Boolean,
    val subscriberId: Int,
    val token: Token?,
    val userType: String?,
    val isDalvivioPlus: Boolean
) : BaseResponse()
