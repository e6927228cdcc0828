package com.peldalio.sdk.android.core

import androidx.activity.result.b_2

import com.peldalio.sdk.android.common.IntentType
import com.peldalio.sdk.android.common.LogLevel
import com.peldalio.sdk.android.common.locale.SDKLocale
import com.peldalio.sdk.android.googlePay.NativeGooglePayConfig
import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.sdk.android.model.MethodsResult
import com.peldalio.sdk.android.model.embed.EmbedStyle
import com.peldalio.sdk.android.model.receipt.NativePayReceipt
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

interface PeldaLioSDK {

    /**
     * Sets the public key for the PeldaLio SDK.
     *
     * @param publicKey The public API key used to authenticate requests.
     */
    fun setPublicKey(publicKey: String)

    /**
     * Sets the logging level for the PeldaLio SDK.
     *
     * @param logLevel The desired logging level, which determines the verbosity of log output.
     */
    fun setLogLevel(logLevel: LogLevel)

    // Locale Management

    /**
     * Sets the locale for the PeldaLio SDK.
     *
     * @param locale The locale to be used.
     */
    fun setLocale(locale: SDKLocale)

    // GooglePay Configuration

    /**
     * Sets the GooglePay configuration to be used by the SDK.
     *
     * @param config The GooglePay configuration to be set.
     */
    fun setNativeGooglePayConfig(config: NativeGooglePayConfig)

    /**
     * Retrieves the current GooglePay configuration.
     *
     * @return The current GooglePay configuration.
     */
    fun getNativeGooglePayConfig(): NativeGooglePayConfig

    // Intent Operations

    /**
     * Retrieves the details of a specific intent by its ID.
     *
     * @param intentId The ID of the intent.
     * @param intentType The type of intent.
     * @return Details of the intent.
     */
    suspend fun getIntentDetails(intentId: String, intentType: IntentType = IntentType.Payment): IntentDetails

    /**
     * Retrieves the available methods for an intent.
     *
     * @param intentId The ID of the intent.
     * @param intentType The type of intent.
     * @return The available methods.
     */
    suspend fun getMethods(
        intentId: String,
        intentType: IntentType = IntentType.Payment,
    ): IntentMethods

    /**
     * Retrieves the available methods.
     *
     * @param intentId The ID of the intent.
     * @param amount The amount associated with the intent.
     * @param currency The currency of the intent.
     * @param cardBin The BIN of the card.
     * @param operation The intent operation.
     * @param customFields Custom fields associated with the intent.
     * @return The available methods.
     */
    suspend fun getMethods(
        intentId: String,
        amount: Double? = null,
        currency: String? = null,
        cardBin: String? = null,
        operation: IntentOperation? = null,
        customFields: Map<String, CustomFieldValue>?,
    ): IntentMethods

    /**
     * Updates an intent's discount.
     *
     * @param intentId The ID of the intent to update.
     * @param discount The discount to apply.
     * @return The updated discount data.
     */
    suspend fun updateDiscount(intentId: String, discount: DiscountItem): DiscountData

    /**
     * Updates an intent's fees.
     *
     * @param intentId The ID of the intent to update.
     * @param fees The fees to apply.
     * @return The updated fees data.
     */
    suspend fun updateFees(intentId: String, fees: List<FeeItem>): FeesData

    /**
     * Proceeds with a payment method for an intent.
     *
     * @param intentId The ID of the intent.
     * @param intentType The type of intent.
     * @param methodId The ID of the payment method.
     * @param methodType The type of payment method.
     * @return The result of proceeding with the payment method.
     */
    suspend fun proceedWithMethod(
        intentId: String,
        intentType: IntentType = IntentType.Payment,
        methodId: String,
        methodType: MethodType,
        metaData: MethodMetaData?,
        savedCustomerCard: Boolean? = null,
        installmentPlanData: InstallmentPlanData? = null
    ): MethodsResult

    /**
     * Resets the selected payment method for an intent.
     *
     * @param intentId The ID of the intent.
     * @param intentType The type of intent.
     * @return The result of resetting the selected payment method.
     */
    suspend fun resetSelectedMethod(intentId: String, intentType: IntentType = IntentType.Payment): MethodsResult

    /**
     * Submits CVV for a saved card.
     *
     * @param intentId The ID of the intent.
     * @param cvv The CVV to submit.
     * @return The updated intent details.
     */
    suspend fun submitCardCVV(
        intentId: String,
        cvv: String,
        installmentPlanData: InstallmentPlanData? = null
    ): IntentDetails

    /**
     * Submits a form for an intent.
     */
    suspend fun submitForm(
        intentId: String,
        paymentMethodId: String,
        formFields: Map<String, String>?,
        customerData: Map<String, String>?,
        vaultData: VaultData?,
        saveCard: Boolean?,
        installmentPlanData: InstallmentPlanData? = null
    ): IntentDetails

    /**
     * Submits a payment receipt for an intent.
     *
     * @param intentId The ID of the intent.
     * @param receipt The payment receipt to submit.
     * @return The updated intent details.
     */
    suspend fun submitPaymentReceipt(
        intentId: String, receipt: NativePayReceipt
    ): IntentDetails

    /**
     * Deletes a saved card.
     *
     * @param savedCardId The ID of the saved card.
     * @param customerId The ID of the customer.
     */
    suspend fun deleteSavedCard(
        savedCardId: String, customerId: String,
    )

    /**
     * Retrieves the installment plans for an intent.
     *
     * @param amount The amount to split into installments.
     * @param intentId The ID of the intent.
     * @param cardBin The BIN of the card.
     * @return The installment plans for the intent.
     */
    suspend fun getInstallmentPlans(
        amount: Double,
        intentId: String,
        cardBin: String?
    ): List<InstallmentPlan>

    /**
     * Selects an installment plan for an intent.
     *
     * @param installmentPlanData The installment plan data.
     * @param intentId The ID of the intent.
     * @return The updated intent details.
     */
    suspend fun selectInstallmentPlan(
        intentId: String,
        installmentPlanData: InstallmentPlanData
    ): IntentDetails

	/** Renders the embedded form for an intent. */
	fun renderForm(intentId: String, intentType: IntentType, style: EmbedStyle? = null, callback: b_2)
	/** Renders the given URL for an intent. */
	fun renderUrl(url: String, intentId: String, intentType: IntentType, style: EmbedStyle? = null, callback: b_2)
}
