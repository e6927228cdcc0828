/*
 * Holds the body of an email sign-up; only email is required, and type defaults to 2.
 */
package com.talravia.dalvivio.data.api

data class SignUpEmailRequest(
    val email: String,
    val password: String? = null,
    var type: String="2", // for Email => 2
    val name: String? =null,
    val geoLocation: String? = "Egypt",
    val dateOfBirth: String? = null,
    val gender: String? = null,
    val msisdn: String? = null
)
