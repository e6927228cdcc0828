package com.peldalio.shared.datasource.network.model.auth

import kotlinx.serialization.Serializable

/** The body of users/login. */
@Serializable
data class LoginRequest(
    val username: String,
    val password: String,
)
