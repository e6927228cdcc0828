/*
 * Token endpoint's reply: the token and its validity period, both as text.
 */
package com.talravia.dalvivio.features.splash.data.responses

import androidx.annotation.Keep

@Keep
data class GenerateTokenResponse(
    val token: String,
    val validityPeriod: String
)
