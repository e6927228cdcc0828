/*
 * Exposes suspend operations over payment and payout intents. Each operation forwards to
 * PaymentService and either returns the result as is or reshapes it with a converter:
 * getInstallmentPlans, toPaymentMethods, toPayoutMethods or toCardState. The class keeps no state
 * besides the injected service. The only shared state it reads is PeldaLioStore.publicKey, in the
 * getMethods overload that takes an amount. The proceed and reset operations build the method list
 * and the intent details from one response, so callers can refresh both views from a single round
 * trip.
 */
package com.peldalio.shared.interacators.payment

import com.peldalio.shared.datasource.network.model.IntentOperation
import com.peldalio.shared.datasource.network.model.StatusResponse
import com.peldalio.shared.datasource.network.model.card.toCardState
import com.peldalio.shared.datasource.network.model.common.MethodMetaData
import com.peldalio.shared.datasource.network.model.customfields.CustomFieldValue
import com.peldalio.shared.datasource.network.model.discount.DiscountItem
import com.peldalio.shared.datasource.network.model.discount.DiscountResponse
import com.peldalio.shared.datasource.network.model.fees.FeeItem
import com.peldalio.shared.datasource.network.model.fees.FeesResponse
import com.peldalio.shared.datasource.network.model.payment.LookupResponse
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payment.PaymentIntentData
import com.peldalio.shared.datasource.network.model.payment.installment.InstallmentPlan
import com.peldalio.shared.datasource.network.model.payment.installment.InstallmentPlanData
import com.peldalio.shared.datasource.network.model.payment.installment.getInstallmentPlans
import com.peldalio.shared.datasource.network.model.payment.methods.IntentMethods
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType
import com.peldalio.shared.datasource.network.model.payment.methods.toPaymentMethods
import com.peldalio.shared.datasource.network.model.payment.methods.toPayoutMethods
import com.peldalio.shared.datasource.network.model.payout.PayoutData
import com.peldalio.shared.datasource.network.model.payout.PayoutDetails
import com.peldalio.shared.datasource.network.model.vault.VaultData
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.di.PeldaLioStore
import com.peldalio.shared.domain.model.CardState
import com.peldalio.shared.errorhandling.ErrorMapper
import com.peldalio.shared.errorhandling.ErrorType
import com.peldalio.shared.errorhandling.MHThrowable
import com.peldalio.shared.localization.LocalizationManager
import com.peldalio.shared.util.Type

/**
 * Wraps PaymentService calls and funnels every failure, including the MHThrowable raised here for
 * unsupported types or a missing public key, through ErrorMapper.mapThrowable, so callers see only
 * mapped errors, or the cancellation of a cancelled call.
 */
class PaymentUseCase(private val paymentService: PaymentService) {

    /**
     * Sends the possibly null amount and intentId unchanged. The currency is used twice: once in
     * the request and again when the response is turned into plans with getInstallmentPlans.
     */
    suspend fun getInstallmentPlans(
        amount: Double?,
        currency: String,
        intentId: String?,
    ): List<InstallmentPlan> {
        return try {
            val response = paymentService.getInstallmentPlans(amount, currency, intentId)
            response.getInstallmentPlans(currency)
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    suspend fun selectInstallmentPlan(
        intentId: String,
        data: InstallmentPlanData,
    ): PaymentIntentData {
        return try {
            paymentService.selectInstallmentPlan(intentId, data)
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    /**
     * Chooses the endpoint by intent type. PAYMENT reads the payment intent and converts the whole
     * response. PAYOUT reads the payout intent and converts only its data. Any other Type value
     * raises an MHThrowable tagged NETWORK. That throw happens inside the try, so it also passes
     * through mapThrowable.
     */
    suspend fun getMethods(intentId: String, type: Type): IntentMethods {
        return try {
            when (type) {
                Type.PAYMENT -> {
                    val response = paymentService.getPaymentInformation(intentId)
                    response.toPaymentMethods()
                }

                Type.PAYOUT -> {
                    val response = paymentService.getPayoutInformation(intentId)
                    response.data.toPayoutMethods()
                }

                else -> throw MHThrowable(
                    message = LocalizationManager.strings.invalid_intent_type,
                    errorType = ErrorType.NETWORK,
                )
            }
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    suspend fun getPaymentInformation(intentId: String): PaymentIntentData {
        try {
            return paymentService.getPaymentInformation(intentId)
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    /**
     * Card input is never sent as raw fields here, because cardFields is always null. Card data
     * can only travel as the VaultData embed. Every optional argument defaults to null and is
     * forwarded as is, so leaving one out sends null for that field.
     */
    suspend fun submitForm(
        intentId: String,
        methodId: String,
        billingData: Map<String, String>? = null,
        shippingData: Map<String, String>? = null,
        data: VaultData? = null,
        isSave: Boolean? = null,
        installment: InstallmentPlanData? = null,
    ): PaymentIntentData {
        try {
            return paymentService.submitForm(
                intentId = intentId,
                method = methodId,
                cardFields = null,
                billingFields = billingData,
                shippingFields = shippingData,
                cardEmbed = data,
                saveCard = isSave,
                installmentPlanData = installment,
            )
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    /**
     * The lookup may return null, and that null reaches the caller without being treated as an
     * error. Only thrown failures are mapped.
     */
    suspend fun getApplePayBinLookup(
        intentId: String,
        data: Map<String, String>?,
        bin: String,
        methodId: String? = null,
    ): LookupResponse? {
        try {
            return paymentService.getApplePayBinLookup(intentId, data, bin, methodId)
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    /**
     * Submits only the CVV and an optional installment plan for the intent. The card to charge is
     * not named in the call.
     */
    suspend fun submitCardCVV(
        intentId: String, cvv: String,
        installment: InstallmentPlanData? = null,
    ): PaymentIntentData {
        try {
            return paymentService.submitCardCVV(intentId, cvv, installment)
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    suspend fun deleteSavedCard(intentId: String, cardId: String): StatusResponse {
        try {
            return paymentService.deleteSavedCard(intentId, cardId)
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    /**
     * Uses one PaymentService call per method type and reshapes its response into the pair of
     * available methods and intent data. The meaning of methodId depends on the type: it is a
     * payment method id for PAYMENT_METHOD and EXPRESS_METHOD, a card token id for SAVE_CARD, and
     * it is ignored for CUSTOMER_BALANCE.
     */
    suspend fun proceedWithPaymentMethod(
        intentId: String,
        methodId: String,
        type: MethodType,
        card: MethodMetaData? = null,
        isSave: Boolean? = null,
        installmentData: InstallmentPlanData? = null,
    ): Pair<IntentMethods, PaymentInformation> {
        try {
            val response: PaymentIntentData = when (type) {
                // Standard and express methods share one endpoint. The fourth argument is always
                // null, so installmentData is not forwarded on this path.
                MethodType.PAYMENT_METHOD, MethodType.EXPRESS_METHOD -> paymentService.usePaymentMethod(
                    intentId,
                    methodId,
                    isSave,
                    null,
                )

                // Paying from the customer's own balance sends only the intent id. The card, save
                // flag and installment arguments are dropped.
                MethodType.CUSTOMER_BALANCE -> paymentService.useSelfWallet(intentId)

                // The CVV comes from the optional card metadata. When card is null, the request is
                // sent with a null CVV.
                MethodType.SAVE_CARD -> paymentService.useSavedCard(
                    intentId = intentId,
                    cardTokenId = methodId,
                    cvv = card?.cvv,
                    saveCard = isSave,
                    data = installmentData,
                )

                else -> throw MHThrowable(
                    message = LocalizationManager.strings.unsupported_payment_intent_method(type.toString()),
                    errorType = ErrorType.UNKNOWN,
                )
            }
            // Both parts of the result are read from the same response. If that response has no
            // data, the non-null assertion throws, and the exception is mapped like any other
            // failure.
            val methods = response.toPaymentMethods()
            val paymentInformation = response.data!!
            return methods to paymentInformation
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    /**
     * Accepts only PAYOUT_METHOD. Any other type fails with an MHThrowable tagged UNKNOWN, which
     * is then mapped in the catch below.
     */
    suspend fun proceedWithPayoutMethod(
        intentId: String,
        methodId: String,
        type: MethodType,
        data: MethodMetaData? = null,
    ): Pair<IntentMethods, PayoutData> {
        try {
            val response: PayoutDetails = when (type) {
                MethodType.PAYOUT_METHOD -> paymentService.usePayoutMethod(intentId, methodId)
                else -> throw MHThrowable(
                    message = LocalizationManager.strings.unsupported_payout_intent_method(type.toString()),
                    errorType = ErrorType.UNKNOWN,
                )
            }
            // The method list and the returned PayoutData both come from response.data. The pair
            // therefore always describes the same payout state.
            val methods = response.data.toPayoutMethods()
            val paymentInformation = response.data!!
            return methods to paymentInformation
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    /**
     * Unlike submitForm, this returns PaymentInformation directly from the service rather than the
     * wider PaymentIntentData.
     */
    suspend fun submitPaymentReceipt(
        intentId: String,
        methodId: String,
        data: Map<String, String>?,
    ): PaymentInformation {
        try {
            return paymentService.submitReceipt(intentId, methodId, data)
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    /**
     * Clears the chosen payment method and returns the refreshed method list together with the
     * intent details, built the same way as in proceedWithPaymentMethod.
     */
    suspend fun resetPaymentSelectedMethod(intentId: String): Pair<IntentMethods, PaymentInformation> {
        try {
            val response = paymentService.resetPaymentSelectedMethod(intentId)
            val methods = response.toPaymentMethods()
            val paymentInformation = response.data!!
            return methods to paymentInformation
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    /**
     * The payout counterpart of resetPaymentSelectedMethod. Both the method list and the
     * PayoutData are taken from response.data.
     */
    suspend fun resetPayoutSelectedMethod(intentId: String): Pair<IntentMethods, PayoutData> {
        try {
            val response = paymentService.resetPayoutSelectedMethod(intentId)
            val methods = response.data.toPayoutMethods()
            val payoutData = response.data!!
            return methods to payoutData
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    suspend fun getPayoutInformation(intentId: String): PayoutDetails {
        try {
            return paymentService.getPayoutInformation(intentId)
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    /**
     * Converts the network card model into the domain CardState before returning it. A failure in
     * that conversion is mapped as well.
     */
    suspend fun getCardInformation(cardId: String): CardState {
        try {
            return paymentService.getCardInformation(cardId).toCardState()
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    /**
     * Sends a single discount item per call and returns the service's DiscountResponse unchanged.
     */
    suspend fun updateDiscount(
        intentId: String,
        discount: DiscountItem,
    ): DiscountResponse {
        try {
            return paymentService.updateDiscount(
                intentId = intentId,
                item = discount,
            )
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    /**
     * Sends the whole fee list in one request rather than one call per fee.
     */
    suspend fun updateFees(
        intentId: String,
        fees: List<FeeItem>,
    ): FeesResponse {
        try {
            return paymentService.updateFees(
                intentId = intentId,
                fees = fees,
            )
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    /**
     * Lists methods from a public key instead of an existing intent lookup. The intentId is sent
     * as flowId, the reference as customer and customerData as customFields.
     */
    suspend fun getMethods(
        intentId: String,
        amount: Double?,
        currency: String?,
        reference: String?,
        operation: IntentOperation?,
        customerData: Map<String, CustomFieldValue>?,
    ): IntentMethods {
        return try {
            // The key is checked before any network call. Without a stored public key, the call
            // fails at once with a NETWORK-tagged MHThrowable and no request is made.
            val publicKey = PeldaLioStore.publicKey ?: throw MHThrowable(
                message = LocalizationManager.strings.required_public_api_key_get_methods,
                errorType = ErrorType.NETWORK,
            )
            // A null currency is sent as an empty string. Amount and operation may still be null
            // when they are forwarded.
            val response = paymentService.getMethods(
                publicKey = publicKey,
                currency = currency ?: "",
                amount = amount,
                customer = reference,
                flowId = intentId,
                operation = operation,
                customFields = customerData,
            )
            response.toPaymentMethods()
        } catch (e: Throwable) {
            throw ErrorMapper.mapThrowable(e)
        }
    }
}
