/*
 * Defines the SDK's dependency graph. One network module, tied to the build environment, feeds one
 * payment module. The card collector is taken from that payment module. The three activity view
 * models are built from these definitions whenever they are requested.
 */
package com.peldalio.sdk.android.di

import com.peldalio.sdk.android.card.CardActivityViewModel
import com.peldalio.sdk.android.payment.PaymentActivityViewModel
import com.peldalio.sdk.android.payout.PayoutActivityViewModel
import com.peldalio.sdk.android.utils.EnvironmentConstants
import com.peldalio.shared.di.NetworkModule
import com.peldalio.shared.di.PaymentInformationModule
import com.peldalio.shared.securevault.collectors.CardCollector
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val peldaLioModule = module {
    // Runs once, when the module lambda is evaluated. The single definitions below then hand back
    // these captured objects instead of building their own.
    val networkModule = NetworkModule(
        EnvironmentConstants.ENVIRONMENT,
        EnvironmentConstants.ENVIRONMENT.debuggable,
        "2.2.19"
    )
    val paymentModule = PaymentInformationModule(networkModule)

    single<NetworkModule> { networkModule }
    single<PaymentInformationModule> { paymentModule }
    // get() fills the constructor parameter from the definitions loaded with this module.
    viewModel<CardActivityViewModel> { CardActivityViewModel(get()) }
    viewModel<PaymentActivityViewModel> { PaymentActivityViewModel(get()) }
    viewModel<PayoutActivityViewModel> { PayoutActivityViewModel(get()) }
    // Same collector object that paymentModule holds, so resolving it here and using it through
    // paymentModule share state.
    single<CardCollector> { paymentModule.cardCollector }
}
