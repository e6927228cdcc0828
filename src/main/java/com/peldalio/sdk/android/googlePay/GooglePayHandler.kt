/*
 * Talks to Google Pay through one PaymentsClient built at construction. canMakePayments suspends
 * on the readiness check. makePayments fills the shared PaymentsUtils with merchant settings,
 * builds the request and reports through the callback. When the wallet needs the user, the error
 * goes to a headless ResolverFragment, which is why bind must run before a payment.
 */
package com.peldalio.sdk.android.googlePay

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import kotlinx.coroutines.tasks.await
import kotlin.math.roundToLong

/**
 * Google Pay for GooglePayLauncher: asks the wallet whether it can pay and loads the payment data,
 * resolving the wallet's sheet through ResolverFragment on the bound fragment manager.
 */
internal class GooglePayHandler(context: Context) : LifeCycleBinder {
    private val paymentsUtils = PaymentsUtils()
    private val paymentsClient = paymentsUtils.createPaymentsClient(context)
    /**
     * Stays null until bind; a resolvable error before that makes resolverFragment throw.
     */
    private var fragmentManager: FragmentManager? = null

    override fun bind(lifecycle: Lifecycle, fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    suspend fun canMakePayments(): Boolean {
        // With no readiness request, no wallet call is made and the answer is false.
        val request = paymentsUtils.isReadyToPayRequest() ?: return false
        return paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(request.toString())).await()
    }

    fun makePayments(
        currency: String,
        countryCode: String,
        amount: Double,
        gateway: String,
        gatewayMerchantId: String,
        merchantId: String,
        merchantName: String,
        callback: GooglePayCallback,
    ) {
        paymentsUtils.setPaymentDataRequestParams(currency, countryCode, gateway, gatewayMerchantId, merchantId, merchantName)
        // Converts to minor units: 12.34 * 100 gives 1233.9999999999998, which roundToLong makes
        // 1234.
        val request = PaymentDataRequest.fromJson(paymentsUtils.getPaymentDataRequest((amount * 100).roundToLong()).toString())
        paymentsClient.loadPaymentData(request).addOnCompleteListener { task ->
            val error = task.exception
            when {
                task.isSuccessful -> callback.onResult(task.result.toJson())
                error is ResolvableApiException -> resolverFragment().resolvePayment(error, callback)
                else -> callback.onError(error ?: IllegalStateException("Google Pay failed"))
            }
        }
    }

    private fun resolverFragment(): ResolverFragment {
        val manager = fragmentManager ?: throw IllegalStateException("GooglePayHandler is not bound")
        // Reuses the fragment already added under the class-name tag, so repeated payments never
        // stack copies; commitNow attaches a new one before resolvePayment runs.
        return manager.findFragmentByTag(ResolverFragment::class.java.name) as? ResolverFragment
            ?: ResolverFragment().also { manager.beginTransaction().add(it, ResolverFragment::class.java.name).commitNow() }
    }
}
