/*
 * Fetches demo intents for a merchant through the shared sandbox module. The network and sandbox
 * modules are built lazily on the first call and reused for the instance's lifetime.
 */
package com.peldalio.sdk.android.network

import com.peldalio.sdk.android.utils.EnvironmentConstants
import com.peldalio.shared.datasource.network.model.sandbox.DemoIntentResponse
import com.peldalio.shared.di.NetworkModule
import com.peldalio.shared.di.SandboxModule

internal class DemoIntentUseCase {

    private val networkModule by lazy {
        NetworkModule(
            EnvironmentConstants.ENVIRONMENT,
            false,
            "2.2.19"
        )
    }

    /**
     * Depends on networkModule, so the first access constructs both.
     */
    private val sandboxModule by lazy {
        SandboxModule(networkModule)
    }

    /**
     * Passes the sandbox use case's result through unchanged, null included.
     */
    suspend fun getDemoIntents(merchantId: String): DemoIntentResponse? {
        return sandboxModule.sandboxUseCase.getDemoIntents(merchantId)
    }
}
