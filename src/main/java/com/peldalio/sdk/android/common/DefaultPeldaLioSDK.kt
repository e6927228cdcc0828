/*
 * Implements PeldaLioSDK by passing each payment call on to an IntentUseCase, which is built from
 * the PaymentInformationModule that Koin provides. The constructor starts Koin, and the use case
 * is created lazily on the first network-backed call, so Koin is always running before the use
 * case is built. Most suspend methods follow one shape: log the call, delegate, log success, and
 * on any Throwable log the error and rethrow the same exception. The render methods only hand
 * IntentCreationParams to a launcher that the caller supplies. Setters write to process-wide
 * holders, so their values are shared beyond this instance.
 */
package com.peldalio.sdk.android.common

import androidx.activity.result.ActivityResultLauncher
import com.peldalio.sdk.android.common.locale.SDKLocale
import com.peldalio.sdk.android.common.locale.toLocale
import com.peldalio.sdk.android.core.IntentCreationParams
import com.peldalio.sdk.android.core.PeldaLioSDK
import com.peldalio.sdk.android.di.PeldaLioKoinApp
import com.peldalio.sdk.android.googlePay.NativeGooglePayConfig
import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.sdk.android.model.MethodsResult
import com.peldalio.sdk.android.model.embed.EmbedStyle
import com.peldalio.sdk.android.model.receipt.NativePayReceipt
import com.peldalio.sdk.android.utils.PeldaLioSDKConfiguration
import com.peldalio.shared.datasource.network.model.IntentOperation
import com.peldalio.shared.datasource.network.model.common.MethodMetaData
import com.peldalio.shared.datasource.network.model.customfields.CustomFieldValue
import com.peldalio.shared.datasource.network.model.discount.DiscountData
import com.peldalio.shared.datasource.network.model.discount.DiscountItem
import com.peldalio.shared.datasource.network.model.fees.FeeItem
import com.peldalio.shared.datasource.network.model.fees.FeesData
import com.peldalio.shared.datasource.network.model.payment.installment.InstallmentPlan
import com.peldalio.shared.datasource.network.model.payment.installment.InstallmentPlanData
import com.peldalio.shared.datasource.network.model.payment.methods.IntentMethods
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType
import com.peldalio.shared.datasource.network.model.vault.VaultData
import com.peldalio.shared.di.PeldaLioStore
import com.peldalio.shared.localization.LocalizationManager
import com.peldalio.shared.util.DefaultLogManager
import com.peldalio.shared.di.PaymentInformationModule

class DefaultPeldaLioSDK : PeldaLioSDK {
    init {
        DefaultLogManager.info("Initializing DefaultPeldaLioSDK")
        // Koin has to be started here, before anything touches intentUseCase, because the lazy
        // initializer below reads from PeldaLioKoinApp.app.koin.
        PeldaLioKoinApp.init()
    }

    /**
     * Kotlin creates this delegate in declaration order, after the init block, but the lambda runs
     * only on first access. The default lazy mode is synchronized, so concurrent first calls from
     * different coroutines still get a single IntentUseCase.
     */
    private val intentUseCase by lazy {
        IntentUseCase(PeldaLioKoinApp.app.koin.get<PaymentInformationModule>())
    }

    /**
     * Device info is logged on every call, not just the first. The new severity takes effect only
     * after both log calls have run.
     */
    override fun setLogLevel(logLevel: LogLevel) {
        DefaultLogManager.info("Setting log level to: $logLevel")
        DefaultLogManager.logDeviceInfo()
        DefaultLogManager.severity = logLevel.toLoggerSeverity()
    }

    /**
     * No network work happens here. The caller's launcher receives the params and delivers any
     * result through its own registered callback. A null urlToRender and a false
     * useNativeGooglePay are the only shown differences from renderUrl apart from the URL.
     */
    override fun renderForm(
        intentId: String,
        intentType: IntentType,
        style: EmbedStyle?,
        launcher: ActivityResultLauncher<IntentCreationParams>,
    ) {
        DefaultLogManager.info("Rendering form for intentId: $intentId, intentType: $intentType")
        launcher.launch(
            IntentCreationParams(
                intentId = intentId,
                intentType = intentType,
                embedStyle = style,
                urlToRender = null,
                useNativeGooglePay = false,
            ),
        )
    }

    /**
     * This is the same launch as renderForm, except the URL is carried along and
     * useNativeGooglePay is set to true. The log line includes the URL but not the intentId.
     */
    override fun renderUrl(
        url: String,
        intentId: String,
        intentType: IntentType,
        style: EmbedStyle?,
        launcher: ActivityResultLauncher<IntentCreationParams>,
    ) {
        DefaultLogManager.info("Rendering URL: $url, intentType: $intentType")
        launcher.launch(
            IntentCreationParams(
                intentId = intentId,
                intentType = intentType,
                embedStyle = style,
                urlToRender = url,
                useNativeGooglePay = true,
            ),
        )
    }

    /**
     * The config is stored without any checks. It replaces whatever was set before, and
     * getNativeGooglePayConfig returns the latest value.
     */
    override fun setNativeGooglePayConfig(nativeGooglePayConfig: NativeGooglePayConfig) {
        DefaultLogManager.info("set native Google Pay config")

        PeldaLioSDKConfiguration.googlePayConfig = nativeGooglePayConfig
    }

    override fun getNativeGooglePayConfig(): NativeGooglePayConfig = PeldaLioSDKConfiguration.googlePayConfig

    /**
     * The key is written to the shared store that later requests read. It is deliberately left out
     * of the log message.
     */
    override fun setPublicKey(publicKey: String) {
        DefaultLogManager.info("set public API key")
        PeldaLioStore.publicKey = publicKey
    }

    /**
     * The catch takes any Throwable, including coroutine CancellationException. Such a
     * cancellation is logged as an error but still rethrown, so cancellation keeps propagating to
     * the caller.
     */
    override suspend fun getIntentDetails(
        intentId: String,
        intentType: IntentType,
    ): IntentDetails {
        DefaultLogManager.info("Retrieving intent details for intentId: $intentId, intentType: $intentType")
        try {
            val intentDetails = intentUseCase.getIntentDetails(intentId, intentType)
            DefaultLogManager.info("Successfully retrieved intent details")
            return intentDetails
        } catch (e: Throwable) {
            DefaultLogManager.error("Error retrieving intent details: ${e.message}", e)
            throw e
        }
    }

    /**
     * This overload fetches methods for an existing intent. The overload below looks them up from
     * currency and optional filters without an intent.
     */
    override suspend fun getMethods(
        intentId: String,
        intentType: IntentType,
    ): IntentMethods {
        DefaultLogManager.info("Retrieving intent methods for intentId: $intentId, intentType: $intentType")
        try {
            val methods = intentUseCase.getMethods(intentId, intentType)
            DefaultLogManager.info("Successfully retrieved intent methods")
            return methods
        } catch (e: Throwable) {
            DefaultLogManager.error("Error retrieving intent methods: ${e.message}", e)
            throw e
        }
    }

    /**
     * Null filters are passed to the use case unchanged. Operation and customFields are passed
     * along but are not included in the log line.
     */
    override suspend fun getMethods(
        currency: String,
        amount: Double?,
        customerId: String?,
        flowId: String?,
        operation: IntentOperation?,
        customFields: Map<String, CustomFieldValue>?,
    ): IntentMethods {
        DefaultLogManager.info("Retrieving available methods for currency: $currency, amount: $amount, customerId: $customerId, flowId: $flowId")
        return try {
            intentUseCase.getMethods(
                currency,
                amount,
                customerId,
                flowId,
                operation,
                customFields,
            ).also {
                DefaultLogManager.info("Successfully retrieved intent methods")
            }
        } catch (e: Throwable) {
            DefaultLogManager.error("Error retrieving intent methods: ${e.message}", e)
            throw e
        }
    }

    /**
     * The use case takes intentType after methodType, which is a different order from this
     * signature. Keep that order in mind when changing either side.
     */
    override suspend fun proceedWithMethod(
        intentId: String,
        intentType: IntentType,
        selectedMethodId: String,
        methodType: MethodType,
        data: MethodMetaData?,
        saveCard: Boolean?,
        installmentData: InstallmentPlanData?,
    ): MethodsResult {
        DefaultLogManager.info("Proceeding with method for intentId: $intentId, selectedMethodId: $selectedMethodId, methodType: $methodType")
        return try {
            intentUseCase.proceedWithMethod(
                intentId,
                selectedMethodId,
                methodType,
                intentType,
                data,
                saveCard,
                installmentData,
            ).let {
                DefaultLogManager.info("Successfully proceeded with method")
                // The use case returns a pair: first and second map positionally onto the two
                // MethodsResult constructor arguments, so swapping the pair's order would silently
                // mix up the result.
                MethodsResult(it.first, it.second)
            }
        } catch (e: Throwable) {
            DefaultLogManager.error("Error proceeding with method: ${e.message}", e)
            throw e
        }
    }

    /**
     * This uses the same pair-to-MethodsResult mapping as proceedWithMethod.
     */
    override suspend fun resetSelectedMethod(
        intentId: String,
        intentType: IntentType,
    ): MethodsResult {
        DefaultLogManager.info("Resetting selected method for intentId: $intentId, intentType: $intentType")
        return try {
            intentUseCase.resetSelectedMethod(
                intentId,
                intentType,
            ).let {
                DefaultLogManager.info("Successfully reset selected method")
                MethodsResult(it.first, it.second)
            }
        } catch (e: Throwable) {
            DefaultLogManager.error("Error resetting selected method: ${e.message}", e)
            throw e
        }
    }

    /**
     * Unlike most methods here, there is no logging or catch. Failures reach the caller without an
     * error log entry.
     */
    override suspend fun getInstallmentPlans(
        totalAmount: Double,
        currency: String,
        flowId: String?,
    ): List<InstallmentPlan> =
        intentUseCase.getInstallmentPlans(
            totalAmount,
            currency,
            flowId,
        )

    /**
     * Despite its name, installmentPlanId holds a whole InstallmentPlanData, which is passed
     * through as is. Like getInstallmentPlans, this method does not log.
     */
    override suspend fun selectInstallmentPlan(
        intentId: String,
        installmentPlanId: InstallmentPlanData,
    ): IntentDetails =
        intentUseCase.selectInstallmentPlan(
            intentId,
            installmentPlanId,
        )

    /**
     * Only the intentId is logged, never the CVV.
     */
    override suspend fun submitCardCVV(
        intentId: String,
        cardCVV: String,
        installmentData: InstallmentPlanData?,
    ): IntentDetails {
        // The CVV value must stay out of this message and the error message below.
        DefaultLogManager.info("Submitting CVV for intentId: $intentId")
        try {
            val intentDetails =
                intentUseCase.submitCardCVV(
                    intentId,
                    cardCVV,
                    installmentData,
                )
            DefaultLogManager.info("Successfully submitted CVV")
            return intentDetails
        } catch (e: Throwable) {
            DefaultLogManager.error("Error submitting CVV: ${e.message}", e)
            throw e
        }
    }

    /**
     * Null maps, vaultData, saveCard and installmentData are forwarded as null. No defaults are
     * filled in at this level.
     */
    override suspend fun submitForm(
        intentId: String,
        selectedMethod: String,
        formFields: Map<String, String>?,
        billingFields: Map<String, String>?,
        vaultData: VaultData?,
        saveCard: Boolean?,
        installmentData: InstallmentPlanData?,
    ): IntentDetails {
        DefaultLogManager.info("Submitting form for intentID: $intentId, selectedMethod: $selectedMethod")
        try {
            val intentDetails =
                intentUseCase.submitForm(
                    intentId,
                    selectedMethod,
                    formFields,
                    billingFields,
                    vaultData,
                    saveCard,
                    installmentData,
                )
            DefaultLogManager.info("Successfully submitted form")
            return intentDetails
        } catch (e: Throwable) {
            DefaultLogManager.error("Error submitting form: ${e.message}", e)
            throw e
        }
    }

    /**
     * The receipt object is split into its receipt and receiptBillingData fields, which are passed
     * by name to the use case.
     */
    override suspend fun submitPaymentReceipt(intentId: String, receipt: NativePayReceipt): IntentDetails {
        DefaultLogManager.info("Submitting payment receipt for intentId: $intentId")
        try {
            val intentDetails = intentUseCase.submitPaymentReceipt(
                intentId,
                paymentReceipt = receipt.receipt,
                billingData = receipt.receiptBillingData
            )
            DefaultLogManager.info("Successfully submitted payment receipt")
            return intentDetails
        } catch (e: Throwable) {
            DefaultLogManager.error("Error submitting payment receipt: ${e.message}", e)
            throw e
        }
    }

    /**
     * The use case takes cardTokenId first, then intentId. Only the token id is logged. The method
     * returns nothing, so success is signalled only by not throwing.
     */
    override suspend fun deleteSavedCard(
        cardTokenId: String,
        intentId: String,
    ) {
        DefaultLogManager.info("Deleting saved card with cardTokenId: $cardTokenId")
        try {
            intentUseCase.deleteSavedCard(cardTokenId, intentId)
            DefaultLogManager.info("Successfully deleted saved card")
        } catch (e: Throwable) {
            DefaultLogManager.error("Error deleting saved card: ${e.message}", e)
            throw e
        }
    }

    /**
     * SDKLocale is converted with the toLocale extension before being pushed to the shared
     * LocalizationManager. No logging happens here.
     */
    override fun setLocale(locale: SDKLocale) {
        LocalizationManager.updateLocale(locale.toLocale())
    }

    /**
     * Like updateFees below, this has no logging or catch, so use-case exceptions reach the caller
     * directly.
     */
    override suspend fun updateDiscount(intentId: String, item: DiscountItem): DiscountData {
        return intentUseCase.updateDiscount(intentId, item)
    }

    override suspend fun updateFees(intentId: String, fees: List<FeeItem>): FeesData {
        return intentUseCase.updateFees(intentId, fees)
    }
}
