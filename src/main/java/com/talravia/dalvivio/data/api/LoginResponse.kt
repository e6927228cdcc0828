/*
 * Login result: a message text and the subscriber ID as a string.
 */
package com.talravia.dalvivio.data.api

data class LoginResponse(
    val message: String,
    val subscriberId: String
)
