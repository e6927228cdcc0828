/*
 * Runs a Google Pay payment and reports the result to a caller-supplied GooglePayResultCallback,
 * either as the raw payment token or as the details of a submitted payment intent. Both public
 * entry points go through handleGooglePayPayment, which needs the lifecycle and fragmentManager
 * set by bind before it hands the request to GooglePayHandler. The handler's callback reads an
 * optional email and the tokenization token from the returned JSON. With no intent id the token
 * goes straight back as a NativePayReceipt; otherwise it is submitted through paymentModule inside
 * lifecycleScope and the response is converted with toIntentDetails. The Activity and Fragment
 * constructors bind at once, while the primary constructor leaves binding to a later bind call.
 */
package com.peldalio.sdk.android.googlePay

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.peldalio.sdk.android.di.PeldaLioKoinApp
import com.peldalio.sdk.android.model.toIntentDetails
import com.peldalio.sdk.android.model.receipt.NativePayReceipt
import com.peldalio.shared.errorhandling.ErrorType
import com.peldalio.shared.errorhandling.MHThrowable
import com.peldalio.shared.util.extensions.jsonWithIgnoredUnknownKeys

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The lifecycle-related parameters are nullable vars so an instance can exist before any lifecycle
 * is available; bind fills them in later.
 */
class GooglePayLauncher internal constructor(
    applicationContext: Context,
    private val resultCallback: GooglePayResultCallback,
    private var fragmentManager: FragmentManager? = null,
    private var lifecycle: Lifecycle? = null,
    private var lifecycleScope: CoroutineScope? = null
) {
    private var googlePayHandler: GooglePayHandler = GooglePayHandler(applicationContext)
    /**
     * Used only on the intent path, where the token is submitted against an intent id.
     */
    private val paymentModule = PeldaLioKoinApp.paymentModule

    /**
     * A null intentId selects the receipt-only path; a non-null one makes the token be submitted
     * to that intent before the result is reported.
     */
    private fun handleGooglePayPayment(
        intentId: String?,
        currency: String,
        countryCode: String,
        amount: Double,
        gateway: String,
        gatewayMerchantId: String,
        merchantId: String,
        merchantName: String,
    ) {
        // Fails fast, before any payment sheet is requested, when bind has not stored a lifecycle
        // and fragment manager.
        if (lifecycle == null || fragmentManager == null) {
            throw IllegalStateException(
                "fragmentManager is null, `bind` function was never called, consider calling " +
                    "BindEffect(googlePayLauncher) in the composable function, check the " +
                    "documentation for more info"
            )
        }
        googlePayHandler.makePayments(currency = currency,
            countryCode = countryCode,
            amount = amount,
            gateway = gateway,
            gatewayMerchantId = gatewayMerchantId,
            merchantId = merchantId,
            merchantName = merchantName,
            callback = object : GooglePayCallback {
                // For example,
                // {"email":"a@b","paymentMethodData":{"tokenizationData":{"token":"t1"}}} yields
                // email "a@b" and token "t1". Missing keys become null through the safe calls, but
                // a key holding the wrong JSON kind makes jsonObject or jsonPrimitive throw into
                // the outer catch.
                override fun onResult(receipt: String) {
                    try {
                        val json = jsonWithIgnoredUnknownKeys
                        val receiptJSONObject: JsonObject =
                            json.parseToJsonElement(receipt).jsonObject
                        // A missing email becomes an empty string, so it is later left out of the
                        // billing map.
                        val email =
                            (receiptJSONObject["email"] as JsonElement?)?.jsonPrimitive?.content
                                ?: ""
                        val paymentMethodData = (receiptJSONObject["paymentMethodData"] as JsonElement?)?.jsonObject
                        val tokenizationData = (paymentMethodData?.get("tokenizationData") as? JsonElement)?.jsonObject
                        val token = (tokenizationData?.get("token") as? JsonElement)?.jsonPrimitive?.content

                        // launch returns a non-null Job, so the elvis branch runs only when no
                        // token was found.
                        token?.let {
                            lifecycleScope!!.launch {
                                val paymentInformation = mutableMapOf<String, String>()

                                // The billing map may therefore be empty.
                                if (email.isNotEmpty()) {
                                    paymentInformation["email"] = email
                                }

                                if (intentId == null) {
                                    resultCallback.onResult(
                                        result = NativePayReceipt(
                                            receipt = token.toString(),
                                            receiptBillingData = paymentInformation,
                                        )
                                    )
                                } else {
                                    val submitted = try {
                                        paymentModule.payment.submitPaymentReceipt(
                                            intentId = intentId,
                                            methodId = token.toString(),
                                            data = paymentInformation,
                                        )
                                    } catch (cancellation: CancellationException) {
                                        throw cancellation
                                    } catch (throwable: Throwable) {
                                        resultCallback.onError(throwable = throwable)
                                        // Exits the coroutine so no success result follows the
                                        // error.
                                        return@launch
                                    }
                                    submitted.run {
                                        resultCallback.onResult(result = this.toIntentDetails())
                                    }
                                }
                            }
                        } ?: resultCallback.onError(
                            throwable = MHThrowable(
                                message = "Unknown error occurred while processing the payment",
                                emptyList(),
                                errorType = ErrorType.UNKNOWN,
                            ),
                        )
                    } catch (throwable: Throwable) {
                        // Catches only failures raised synchronously while parsing; errors inside
                        // the launched coroutine happen later and are handled by the inner catch.
                        resultCallback.onError(throwable = throwable)
                    }
                }

                override fun onCancel() {
                    resultCallback.onCancel()
                }

                override fun onError(throwable: Throwable) {
                    resultCallback.onError(throwable = throwable)
                }
            })
    }

    /**
     * Stores all three values for handleGooglePayPayment, then passes the lifecycle and fragment
     * manager on to the handler; lifecycleScope may be null here.
     */
    internal fun bind(
        lifecycle: Lifecycle,
        lifecycleScope: CoroutineScope?,
        fragmentManager: FragmentManager,
    ) {
        this.lifecycleScope = lifecycleScope
        this.lifecycle = lifecycle
        this.fragmentManager = fragmentManager
        return googlePayHandler.bind(
            lifecycle = lifecycle,
            fragmentManager = fragmentManager,
        )
    }

    /**
     * The !! reads back the values the primary constructor just received from the activity, so
     * binding happens during construction.
     */
    constructor(
        activity: FragmentActivity,
        resultCallback: GooglePayResultCallback,
    ) : this(
        applicationContext = activity.applicationContext,
        resultCallback = resultCallback,
        fragmentManager = activity.supportFragmentManager,
        lifecycle = activity.lifecycle,
        lifecycleScope = activity.lifecycleScope,
    ) {
        bind(
            lifecycle = lifecycle!!,
            lifecycleScope = activity.lifecycleScope,
            fragmentManager = fragmentManager!!,
        )
    }

    /**
     * requireContext and requireActivity throw if the fragment is not attached, and the activity's
     * fragment manager is used rather than the fragment's own.
     */
    constructor(
        fragment: Fragment,
        resultCallback: GooglePayResultCallback,
    ) : this(
        applicationContext = fragment.requireContext().applicationContext,
        resultCallback = resultCallback,
        fragmentManager = fragment.requireActivity().supportFragmentManager,
        lifecycle = fragment.lifecycle,
        lifecycleScope = fragment.lifecycleScope,
    ) {
        bind(
            lifecycle = lifecycle!!,
            lifecycleScope = fragment.lifecycleScope,
            fragmentManager = fragmentManager!!,
        )
    }

    /**
     * Returns only the token, without contacting the payment module.
     */
    fun generateGooglePayReceipt(
        currency: String,
        countryCode: String,
        amount: Double,
        gateway: String,
        gatewayMerchantId: String,
        merchantId: String,
        merchantName: String,
    ) = handleGooglePayPayment(
        intentId = null,
        currency = currency,
        countryCode = countryCode,
        amount = amount,
        gateway = gateway,
        gatewayMerchantId = gatewayMerchantId,
        merchantId = merchantId,
        merchantName = merchantName,
    )

    /**
     * Asks the handler whether Google Pay payments can be made; it is separate from the bind
     * requirement checked in handleGooglePayPayment.
     */
    suspend fun isReady(): Boolean = googlePayHandler.canMakePayments()

    /**
     * Submits the token to intentId and reports IntentDetails, or the submission error, through
     * the callback.
     */
    fun presentForPaymentIntent(
        intentId: String,
        currency: String,
        countryCode: String,
        amount: Double,
        gateway: String,
        gatewayMerchantId: String,
        merchantId: String,
        merchantName: String,
    ) = handleGooglePayPayment(
        intentId = intentId,
        currency = currency,
        countryCode = countryCode,
        amount = amount,
        gateway = gateway,
        gatewayMerchantId = gatewayMerchantId,
        merchantId = merchantId,
        merchantName = merchantName,
    )
}
