/*
 * Pairs a token string with an integer validity period.
 */
package com.talravia.dalvivio.data.responses

import androidx.annotation.Keep

@Keep
data class Token(
    val token: String,
    val validityPeriod: Int
)
