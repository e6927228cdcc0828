/*
 * Keeps one Koin application for the SDK and exposes its container, the payment module and the
 * shared card collector. init must run first: the getters resolve from peldaLioModule, which is
 * only loaded there.
 */
package com.peldalio.sdk.android.di

import com.peldalio.shared.di.PaymentInformationModule
import com.peldalio.shared.securevault.collectors.CardCollector
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

internal object PeldaLioKoinApp {

    private val koinApplication = KoinApplication.Companion.init()
    internal val app: Koin
        get() = koinApplication.koin
    /**
     * Resolved on every access, but both types are registered as single, so each call returns the
     * same instance.
     */
    internal val paymentModule: PaymentInformationModule
        get() = koinApplication.koin.get<PaymentInformationModule>()
    internal val sharedCardCollector: CardCollector
        get() = koinApplication.koin.get<CardCollector>()

    private var isStarted = false

    // Loads the SDK module once and registers this application as the global Koin context
    internal fun init() {
        // Guards against a second startKoin, which Koin rejects once a global context exists.
        if (!isStarted) {
            koinApplication.modules(peldaLioModule)
            GlobalContext.startKoin(koinApplication)
            isStarted = true
        }
    }
}
