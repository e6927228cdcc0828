/*
 * Lazily builds one AuthUseCase from the network module's auth service.
 */
package com.peldalio.shared.di

import com.peldalio.shared.interacators.auth.AuthUseCase

internal class AuthModule(private val networkModule: NetworkModule) {

    val authUseCase: AuthUseCase by lazy {
        AuthUseCase(networkModule.authService)
    }
}
