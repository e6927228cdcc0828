/*
 * Carries the OTP verification request for Gson: otp goes out as pinCode, and phoneNumber as
 * msisdn, the key GeneratePinInput also uses.
 */
package com.talravia.dalvivio.features.authentication.domain.inputs

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyOtpInput(
    @SerializedName("pinCode") val otp: String,
    @SerializedName("msisdn") val phoneNumber: String,
    @SerializedName("geoLocation") val geoLocation: String,
    @SerializedName("language") val language: String,
    @SerializedName("verificationType") val verificationType: String = "1"
)
