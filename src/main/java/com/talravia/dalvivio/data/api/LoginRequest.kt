/*
 * Login credentials whose type code defaults to "2", as in LoginFaceBookRequest.
 */
package com.talravia.dalvivio.data.api

data class LoginRequest(
    val userName: String,
    val password: String,
    val type: String = "2"
)
