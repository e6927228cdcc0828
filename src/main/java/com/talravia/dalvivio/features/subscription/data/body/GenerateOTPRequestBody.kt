/*
 * In the OTP request body only language lacks a default, so every caller must supply it.
 */
package com.talravia.dalvivio.features.subscription.data.body

import androidx.annotation.Keep

@Keep
class GenerateOTPRequestBody(
    var msisdn: String = "",
    var language: String,
    var verificationType: String = "",
    var hash: String = "!DALVIVIO!"
)
