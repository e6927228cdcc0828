/*
 * Carries the PIN-generation request fields, which Gson serializes under the JSON keys each
 * @SerializedName gives.
 */
package com.talravia.dalvivio.features.authentication.domain.inputs

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GeneratePinInput(
    @SerializedName("msisdn") val phoneNumber: String,
    @SerializedName("geoLocation") val geoLocation: String,
    @SerializedName("language") val language: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("hash") val hash: String,
    @SerializedName("verificationType") val verificationType: String,
    @SerializedName("signature") val signature: String,
    val messageType: String = "",
    val uniqueDeviceId: String,
) {
    companion object
}
