/*
 * Builds the Gson request for generating a PIN. Callers pass only the phone number, location and
 * language, and the defaults fill in the rest: userName copies the phone number, hash is a fresh
 * random digit string, and signature is computed by Hashing over the concatenated fields.
 */
package com.talravia.dalvivio.data.api.entities

import com.talravia.dalvivio.commons.Hashing
import com.google.gson.annotations.SerializedName

/**
 * Kotlin evaluates default arguments left to right, so signature sees the hash and
 * verificationType already chosen; moving signature above them would not compile.
 */
data class GeneratePinInput(
    @SerializedName("msisdn") val phoneNumber: String,
    @SerializedName("geoLocation") val geoLocation: String,
    @SerializedName("language") val language: String,
    @SerializedName("userName") val userName: String = phoneNumber,
    @SerializedName("hash") val hash: String = randomHash(),
    @SerializedName("verificationType") val verificationType: String = "1",
    @SerializedName("signature") val signature: String = Hashing().generateHashWithHmac256(
        phoneNumber + geoLocation + hash + language + verificationType + "API_SECRET_PLACEHOLDER",
        "API_KEY_PLACEHOLDER"
    )
) {
    companion object {
        /**
         * Each of the six characters is drawn on its own, so repeats and leading zeros are kept,
         * e.g. "004471".
         */
        fun randomHash(): String = (1..6)
            .map { "0123456789".random() }
            .joinToString("")
    }
}
