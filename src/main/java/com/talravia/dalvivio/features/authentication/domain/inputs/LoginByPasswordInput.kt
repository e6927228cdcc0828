/*
 * Carries the password-login fields for Gson, with phone written under the key userName.
 */
package com.talravia.dalvivio.features.authentication.domain.inputs

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * type is sent as "1" unless a caller passes another value.
 */
@Keep
data class LoginByPasswordInput(
    @SerializedName("userName") val phone: String,
    @SerializedName("password") val password: String,
    @SerializedName("geoLocation") val geoLocation: String,
    @SerializedName("type") val type: String = "1"
)
