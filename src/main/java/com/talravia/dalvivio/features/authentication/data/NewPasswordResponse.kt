/*
 * Holds the reply to a new-password request. Every field is nullable, and most are typed Any?, so
 * a missing or unexpectedly typed value still fits.
 */
package com.talravia.dalvivio.features.authentication.data

import androidx.annotation.Keep

@Keep
data class NewPasswordResponse(
    val challenges: Any?,
    val code: Any?,
    val isUserExist: Any?,
    val limitExceed: Boolean?,
    val message: String?,
    val msisdn: Any?,
    val operatorCode: Any?,
    val paymentExpiration: Any?,
    val paymentStatus: Boolean?,
    val result: String?,
    val subscriberId: Any?,
    val userType: Any?
)
