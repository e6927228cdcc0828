/*
 * Holds one subscriber's activity and payment details; @Keep tells shrinking tools not to remove
 * or rename its fields.
 */
package com.velvira.dalvivio_player.data

import androidx.annotation.Keep

@Keep
data class ActivityResponse(
    val message: String?,
    val result: String?,
    val challenges: Any?,
    val code: Any?,
    val msisdn: String,
    val operatorCode: String,
    val paymentExpiration: String?,
    val paymentStatus: Boolean,
    val subscriberId: Int,
    val userType: String?,
    val enableRate:Boolean
)
