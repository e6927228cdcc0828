/*
 * Logs in with a username and password through the shared auth module. The network and auth
 * modules are created lazily on the first login and kept for later calls on the same instance.
 */
package com.peldalio.sdk.android.network

import com.peldalio.sdk.android.utils.EnvironmentConstants
import com.peldalio.shared.datasource.network.model.auth.AuthResponse
import com.peldalio.shared.di.AuthModule
import com.peldalio.shared.di.NetworkModule

internal class LoginUseCase {

    private val networkModule by lazy {
        NetworkModule(
            EnvironmentConstants.ENVIRONMENT,
            false,
            "2.2.19"
        )
    }

    /**
     * Depends on networkModule, so building it creates that first.
     */
    private val authModule by lazy {
        AuthModule(networkModule)
    }

    suspend fun login(username: String, password: String): AuthResponse? {
        return authModule.authUseCase.login(username, password)
    }
}
