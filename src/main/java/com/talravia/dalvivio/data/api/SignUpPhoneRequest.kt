/*
 * Holds a phone sign-up body; msisdn and password are required, and type defaults to 3.
 */
package com.talravia.dalvivio.data.api

data class SignUpPhoneRequest(
    val msisdn: String,
    val password: String,
    var type: String="3", // for MSISDN => 3
    val name: String? = null,
    val geoLocation: String? = null,
    val dateOfBirth: String? = null,
    val gender: String? = null,
    val email: String? = null
)
