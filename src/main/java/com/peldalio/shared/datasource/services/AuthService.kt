/*
 * Declares a suspend login from a public key and password that returns an AuthResponse or null.
 */
package com.peldalio.shared.datasource.services

import com.peldalio.shared.datasource.network.model.auth.AuthResponse

interface AuthService {
    suspend fun login(
        publicKey: String,
        password: String,
    ): AuthResponse?
}
