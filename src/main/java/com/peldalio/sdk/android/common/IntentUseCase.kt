/*
 * Gives callers one object for working with payment and payout intents. Card entry and tokenising
 * go through paymentModule's cardCollector, while lookups, method selection, discounts, fees,
 * installments and submissions go through its payment member. Results that carry a data field are
 * unwrapped and mapped with toIntentDetails, so an absent data field becomes null rather than an
 * error. Operations that exist in both variants branch on IntentType. The class keeps no state
 * besides the module, so card field edits and validation act on whatever form state the collector
 * holds.
 */
package com.peldalio.sdk.android.common

import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.sdk.android.model.toIntentDetails
import com.peldalio.shared.datasource.network.model.IntentOperation
import com.peldalio.shared.datasource.network.model.common.MethodMetaData
import com.peldalio.shared.datasource.network.model.customfields.CustomFieldValue
import com.peldalio.shared.datasource.network.model.discount.DiscountData
import com.peldalio.shared.datasource.network.model.discount.DiscountItem
import com.peldalio.shared.datasource.network.model.fees.FeeItem
import com.peldalio.shared.datasource.network.model.fees.FeesData
import com.peldalio.shared.datasource.network.model.payment.IntentStateDetails
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payment.installment.InstallmentPlan
import com.peldalio.shared.datasource.network.model.payment.installment.InstallmentPlanData
import com.peldalio.shared.datasource.network.model.payment.methods.IntentMethods
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType
import com.peldalio.shared.datasource.network.model.payout.PayoutData
import com.peldalio.shared.datasource.network.model.vault.CardFieldState
import com.peldalio.shared.datasource.network.model.vault.CardFormState
import com.peldalio.shared.datasource.network.model.vault.VaultData
import com.peldalio.shared.di.PaymentInformationModule
import com.peldalio.shared.securevault.fields.FieldType
import com.peldalio.shared.util.DefaultLogManager

/**
 * Every method delegates to paymentModule. This class adds only logging, IntentType dispatch and
 * the mapping of results to IntentDetails.
 */
class IntentUseCase(
    private val paymentModule: PaymentInformationModule
) {

    /**
     * hiddenField is passed through unchanged and defaults to null. A null result from the
     * collector reaches the caller as is.
     */
    suspend fun collectCardForm(hiddenField: String? = null): VaultData? {
        return paymentModule.cardCollector.collect(hiddenField = hiddenField)
    }

    /**
     * Turns a collected VaultData into a token for the given intent. A null from the collector is
     * returned unchanged.
     */
    suspend fun createCardToken(paymentIntentId: String, cardForm: VaultData): IntentStateDetails? {
        return paymentModule.cardCollector.createCardToken(paymentIntentId, cardForm)
    }

    suspend fun deleteSavedCard(cardTokenId: String, paymentId: String) {
        // The token id is logged before the call. The success line after it runs only if
        // deleteSavedCard returns without throwing.
        DefaultLogManager.info("IntentUseCase: Deleting saved card with cardTokenId: $cardTokenId")
        paymentModule.payment.deleteSavedCard(cardTokenId, paymentId)
        DefaultLogManager.info("IntentUseCase: Deleted saved card successfully")
    }

    suspend fun getIntentDetails(
        intentId: String,
        intentType: IntentType
    ): IntentDetails? {
        DefaultLogManager.info("IntentUseCase: Retrieving intent details for intentId: $intentId, intentType: $intentType")
        // This when is used as a value, so every IntentType needs a branch here. Payment and
        // payout lookups hit different payment endpoints but end in the same IntentDetails type.
        val details = when (intentType) {
            IntentType.Payment -> {
                val paymentInfo = paymentModule.payment.getPaymentInformation(intentId).data
                paymentInfo?.toIntentDetails()
            }

            IntentType.Payout -> {
                val payoutInfo = paymentModule.payment.getPayoutInformation(intentId).data
                payoutInfo?.toIntentDetails()
            }
        }
        // Absent details are logged as a warning rather than thrown, so callers must handle the
        // null return.
        if (details != null) {
            DefaultLogManager.info("IntentUseCase: Retrieved intent details successfully")
        } else {
            DefaultLogManager.warning("IntentUseCase: Intent details not found for intentId: $intentId")
        }
        return details
    }

    suspend fun getMethods(
        paymentIntentId: String,
        intentType: IntentType,
    ): IntentMethods {
        DefaultLogManager.info("IntentUseCase: Retrieving intent methods for paymentIntentId: $paymentIntentId, intentType: $intentType")
        // The SDK-side IntentType is converted with toKmmType before being handed to the payment
        // module.
        val methods = paymentModule.payment.getMethods(paymentIntentId, intentType.toKmmType())
        DefaultLogManager.info("IntentUseCase: Retrieved intent methods successfully")
        return methods
    }

    /**
     * Overload that looks up methods by currency and optional filters instead of an existing
     * intent id. Arguments are passed positionally, so their order must match payment.getMethods.
     */
    suspend fun getMethods(
        currency: String,
        amount: Double? = null,
        customerId: String? = null,
        flowId: String? = null,
        operation: IntentOperation? = null,
        customFields: Map<String, CustomFieldValue>? = null
    ): IntentMethods {
        // This line writes customerId and the full customFields map into the log.
        DefaultLogManager.info("IntentUseCase: Retrieving intent methods for currency: $currency, amount: $amount, customerId: $customerId, flowId: $flowId, operation: $operation, customFields: $customFields")
        val methods = paymentModule.payment.getMethods(
            currency,
            amount,
            customerId,
            flowId,
            operation,
            customFields,
        )
        DefaultLogManager.info("IntentUseCase: Retrieved intent methods successfully")
        return methods
    }

    /**
     * flowId may be null and is forwarded as given. The returned list comes straight from the
     * payment module.
     */
    suspend fun getInstallmentPlans(
        amount: Double,
        currency: String,
        flowId: String?
    ): List<InstallmentPlan> {
        return paymentModule.payment.getInstallmentPlans(
            amount = amount,
            currency = currency,
            flowId = flowId
        )
    }

    /**
     * The card payment runs through cardCollector rather than payment. It takes a VaultData such
     * as the one collectCardForm returns.
     */
    suspend fun pay(
        paymentIntentId: String,
        cardForm: VaultData,
        savePaymentMethod: Boolean,
        extraData: Map<String, String>?,
        customFields: Map<String, String>?,
        installmentPlan: InstallmentPlanData?
    ): IntentDetails? {
        // A response without data yields null instead of an IntentDetails.
        return paymentModule.cardCollector.pay(
            paymentIntentId = paymentIntentId,
            cardForm = cardForm,
            savePaymentMethod = savePaymentMethod,
            extraData = extraData,
            customFields = customFields,
            installmentPlan = installmentPlan
        ).data?.toIntentDetails()
    }

    /**
     * Returns the first element of the module's pair untouched, paired with the second element
     * converted to IntentDetails.
     */
    suspend fun proceedWithMethod(
        intentId: String,
        selectedMethodId: String,
        methodType: MethodType,
        intentType: IntentType,
        metaData: MethodMetaData? = null,
        activateRedirectMode: Boolean? = null,
        installmentPlan: InstallmentPlanData? = null
    ): Pair<Any?, IntentDetails> {
        DefaultLogManager.info("IntentUseCase: Proceeding with method for intentId: $intentId, selectedMethodId: $selectedMethodId, methodType: $methodType, intentType: $intentType")
        val result = when (intentType) {
            // Only the payment branch forwards activateRedirectMode and installmentPlan. The
            // payout call below never receives them.
            IntentType.Payment -> paymentModule.payment.proceedWithPaymentMethod(
                intentId,
                selectedMethodId,
                methodType,
                metaData,
                activateRedirectMode,
                installmentPlan
            )

            IntentType.Payout -> paymentModule.payment.proceedWithPayoutMethod(
                intentId,
                selectedMethodId,
                methodType,
                metaData
            )
        }
        // The second element is cast to the type that matches intentType. If the module returns a
        // different type, the cast throws ClassCastException and no success log is written.
        val intentDetails = when (intentType) {
            IntentType.Payment -> (result.second as PaymentInformation).toIntentDetails()
            IntentType.Payout -> (result.second as PayoutData).toIntentDetails()
        }
        DefaultLogManager.info("IntentUseCase: Proceeded with method successfully")
        // A new Pair is built so callers get IntentDetails rather than the raw payment or payout
        // model.
        return Pair(result.first, intentDetails)
    }

    /**
     * Not suspending, so it can run on each keystroke. The returned CardFieldState is whatever the
     * collector computes for that field and value.
     */
    fun updateCardField(fieldType: FieldType, currentValue: String): CardFieldState {
        return paymentModule.cardCollector.updateField(
            fieldType = fieldType,
            currentValue = currentValue
        )
    }

    /**
     * Validates the fields currently held by the collector. It should follow the updateCardField
     * calls it is meant to check.
     */
    fun validateCardFormFields(): CardFormState {
        return paymentModule.cardCollector.validate()
    }

    suspend fun resetSelectedMethod(
        intentId: String,
        intentType: IntentType
    ): Pair<Any?, IntentDetails> {
        DefaultLogManager.info("IntentUseCase: Resetting selected method for intentId: $intentId, intentType: $intentType")
        // Same dispatch as proceedWithMethod: each intent type has its own reset call.
        val result = when (intentType) {
            IntentType.Payment -> paymentModule.payment.resetPaymentSelectedMethod(intentId)
            IntentType.Payout -> paymentModule.payment.resetPayoutSelectedMethod(intentId)
        }
        // The cast works as in proceedWithMethod. A second element that does not match intentType
        // throws here.
        val intentDetails = when (intentType) {
            IntentType.Payment -> (result.second as PaymentInformation).toIntentDetails()
            IntentType.Payout -> (result.second as PayoutData).toIntentDetails()
        }
        DefaultLogManager.info("IntentUseCase: Reset selected method successfully")
        return Pair(result.first, intentDetails)
    }

    /**
     * Returns the updated DiscountData, or null when the response carries no data.
     */
    suspend fun updateDiscount(
        intentId: String,
        discountItem: DiscountItem
    ): DiscountData? {
        return paymentModule.payment.updateDiscount(
            intentId = intentId,
            discountItem = discountItem
        ).data
    }

    /**
     * The whole feeItems list is sent in one call. A response without data yields null.
     */
    suspend fun updateFees(
        intentId: String,
        feeItems: List<FeeItem>
    ): FeesData? {
        return paymentModule.payment.updateFees(
            intentId = intentId,
            feeItems = feeItems
        ).data
    }

    /**
     * Only payment intents are handled here. A missing data field maps to null.
     */
    suspend fun selectInstallmentPlan(
        paymentIntentId: String,
        installmentPlan: InstallmentPlanData
    ): IntentDetails? {
        return paymentModule.payment.selectInstallmentPlan(
            paymentIntentId,
            installmentPlan
        ).data?.toIntentDetails()
    }

    /**
     * cardData and savePaymentMethod are nullable, so the same call also serves methods that take
     * no card.
     */
    suspend fun submitForm(
        intentId: String,
        selectedMethodId: String,
        extraData: Map<String, String>?,
        customFields: Map<String, String>?,
        cardData: VaultData?,
        savePaymentMethod: Boolean?,
        installmentPlan: InstallmentPlanData?
    ): IntentDetails? {
        DefaultLogManager.info("IntentUseCase: Submitting form for intentId: $intentId, selectedMethod: $selectedMethodId")
        // All arguments are passed by name, so their order cannot be mixed up with the module's
        // parameters.
        val details = paymentModule.payment.submitForm(
            intentId = intentId,
            selectedMethodId = selectedMethodId,
            extraData = extraData,
            customFields = customFields,
            cardData = cardData,
            savePaymentMethod = savePaymentMethod,
            installmentPlan = installmentPlan
        ).data?.toIntentDetails()
        if (details != null) {
            DefaultLogManager.info("IntentUseCase: Submitted form successfully")
        } else {
            DefaultLogManager.warning("IntentUseCase: Failed to submit form for intentID: $intentId")
        }
        return details
    }

    /**
     * The security code goes to the payment module but is never written to the log; only the
     * intent id is logged.
     */
    suspend fun submitCardCVV(
        intentId: String,
        securityCode: String,
        installmentPlan: InstallmentPlanData?
    ): IntentDetails? {
        DefaultLogManager.info("IntentUseCase: Submitting CVV for intentId: $intentId")
        val intentDetails = paymentModule.payment.submitCardCVV(
            intentId = intentId,
            securityCode = securityCode,
            installmentPlan = installmentPlan
        ).data?.toIntentDetails()
        if (intentDetails != null) {
            DefaultLogManager.info("IntentUseCase: Submitted CVV successfully")
        } else {
            DefaultLogManager.warning("IntentUseCase: Failed to submit CVV for intentId: $intentId")
        }
        return intentDetails
    }

    /**
     * Unlike the other submissions, the result is converted directly without a data field. The
     * return type is non-null, so there is no not-found path.
     */
    suspend fun submitPaymentReceipt(
        intentId: String,
        methodId: String,
        metaData: Map<String, String>? = null
    ): IntentDetails {
        DefaultLogManager.info("IntentUseCase: Submitting payment receipt for intentId: $intentId")
        val details = paymentModule.payment.submitPaymentReceipt(
            intentId = intentId,
            methodId = methodId,
            metaData = metaData
        ).toIntentDetails()
        DefaultLogManager.info("IntentUseCase: Submitted payment receipt successfully")
        return details
    }

}
