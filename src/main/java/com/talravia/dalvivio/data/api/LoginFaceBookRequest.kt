/*
 * Login credentials whose type code defaults to "2", as in LoginRequest.
 */
package com.talravia.dalvivio.data.api

data class LoginFaceBookRequest(
    val userName: String,
    val password: String,
    val type: String = "2"
)
