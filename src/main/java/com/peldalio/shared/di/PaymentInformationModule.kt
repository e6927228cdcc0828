/*
 * Lazily wires the payment use case and the card collector to a NetworkModule's services; the
 * collector gets both the vault and payment services.
 */
package com.peldalio.shared.di

import com.peldalio.shared.interacators.payment.PaymentUseCase
import com.peldalio.shared.securevault.collectors.CardCollector
import com.peldalio.shared.util.DefaultLogManager
import com.peldalio.shared.util.LoggerSeverity

internal class PaymentInformationModule(private val networkModule: NetworkModule) {
    /**
     * Runs on each construction and sets DefaultLogManager to LoggerSeverity.None before either
     * lazy property can be read.
     */
    init {
        DefaultLogManager.setSeverity(LoggerSeverity.None)
    }
    val payment: PaymentUseCase by lazy {
        PaymentUseCase(networkModule.paymentService)
    }

    val cardCollector: CardCollector by lazy {
        CardCollector(
            vaultService = networkModule.vaultService,
            paymentService = networkModule.paymentService
        )
    }
}
