package com.peldalio.shared.interacators.auth

import com.peldalio.shared.datasource.network.model.auth.AuthResponse
import com.peldalio.shared.datasource.services.AuthService
import com.peldalio.shared.errorhandling.ErrorMapper

/**
 * Login use case that lets every failure from the service pass through ErrorMapper before it
 * reaches callers; a cancellation leaves as it came.
 */
class AuthUseCase(private val authService: AuthService) {

    // Suspended login function
    suspend fun login(username: String, password: String): AuthResponse? {
        // Catching Throwable also catches coroutine cancellation, which ErrorMapper hands back
        // unchanged.
        return try {
            // Call the login method from AuthService
            authService.login(username, password)
        } catch (throwable: Throwable) {
            // Handle exception using ErrorMapper
            throw ErrorMapper.mapThrowable(throwable)
        }
    }
}
