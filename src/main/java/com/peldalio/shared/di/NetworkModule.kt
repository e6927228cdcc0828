/*
 * Builds and holds the network services for one Environment. Two lazily built BaseService
 * instances each get their own client from the shared factory. One uses the environment's baseUrl
 * and backs the payment, auth and sandbox services. The other uses vaultUrl and backs the vault
 * service. Each base service and its client are created only when a service that needs it is first
 * read. Kotlin's default lazy mode builds each one only once, even when first accessed
 * concurrently.
 */
package com.peldalio.shared.di

import com.peldalio.shared.datasource.network.KtorClientFactory
import com.peldalio.shared.datasource.network.base.BaseService
import com.peldalio.shared.datasource.network.services.AuthServiceImpl
import com.peldalio.shared.datasource.network.services.PaymentServiceImpl
import com.peldalio.shared.datasource.network.services.SandboxServiceImpl
import com.peldalio.shared.datasource.network.services.VaultServiceImpl
import com.peldalio.shared.datasource.services.AuthService
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.datasource.services.SandboxService
import com.peldalio.shared.util.Environment

internal class NetworkModule(
    private val environment: Environment,
    enableLogs: Boolean,
    sdkVersion: String,
) {

    private val httpClient = KtorClientFactory().build(
        enableLogs = environment.debuggable || enableLogs,
        sdkVersion = sdkVersion,
    )

    private val ktorClientFactory = KtorClientFactory()

    /**
     * Client logging is on for Staging or when enableLogs is set, but BaseService itself receives
     * only the enableLogs flag.
     */
    private val baseService: BaseService by lazy {
        val client = ktorClientFactory.build(
            enableLogs = environment == Environment.Staging || enableLogs,
            sdkVersion = sdkVersion,
        )
        BaseService(
            httpClient = client,
            baseUrl = environment.baseUrl,
            enableLogs = enableLogs,
        )
    }

    /**
     * Payment, auth and sandbox services share this single baseService, so they share its client
     * and base URL.
     */
    val paymentService: PaymentService by lazy {
        PaymentServiceImpl(baseService)
    }

    val authService: AuthService by lazy {
        AuthServiceImpl(baseService)
    }

    val sandboxService: SandboxService by lazy {
        SandboxServiceImpl(baseService)
    }

    /**
     * Built the same way as baseService but against environment.vaultUrl, so vault calls get their
     * own client.
     */
    private val baseVaultService: BaseService by lazy {
        val client = ktorClientFactory.build(
            enableLogs = environment == Environment.Staging || enableLogs,
            sdkVersion = sdkVersion,
        )
        BaseService(
            httpClient = client,
            baseUrl = environment.vaultUrl,
            enableLogs = enableLogs,
        )
    }

    val vaultService: VaultServiceImpl by lazy {
        VaultServiceImpl(baseVaultService)

    }
}
