/*
 * Lets the Android ViewModelProvider build ConfirmPaymentViewModel with four injected
 * dependencies. Every model this factory creates shares the same four objects, and each successful
 * create call builds a new model.
 */
package com.talravia.dalvivio.view.more.bundles.payment.mobile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.DalvivioPaymentAPI
import com.talravia.dalvivio.data.api.TpayApi
import com.talravia.dalvivio.data.local.pref.PreferencesHelper

import javax.inject.Inject

/**
 * Builds the confirm-payment view model from the carrier lookup, the payment service, the main
 * API and the stored preferences.
 */
class MobilePaymentViewModelFactory @Inject constructor(
    private val tpayApi: TpayApi,
    private val paymentApi: DalvivioPaymentAPI,
    private val api: DalvivioAPI,
    private val pref: PreferencesHelper
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ConfirmPaymentViewModel::class.java))
            // The unchecked cast relies on the isAssignableFrom test just above having passed.
            return ConfirmPaymentViewModel(tpayApi, paymentApi, api, pref) as T
        // Any requested class that fails the test ends here, so create never returns null.
        throw IllegalArgumentException("Unknown view model class ${modelClass.name}")
    }
}
