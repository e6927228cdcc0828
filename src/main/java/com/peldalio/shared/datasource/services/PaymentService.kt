/*
 * Declares the suspend operations run against payment, payout and card intents: reading their
 * state, choosing or resetting a method, submitting form, receipt or card data, and adjusting
 * installments, discounts and fees. Method, form, CVV, saved-card, installment-plan and wallet
 * calls return PaymentIntentData, payout calls return PayoutDetails, and card-intent calls return
 * CardDetails. generateAccessToken and getMethods are keyed by the public key, and
 * getInstallmentPlans and getApplePayBinLookup by neither a key nor an intent id. Every method
 * suspends, so callers need a coroutine.
 */
package com.peldalio.shared.datasource.services

import com.peldalio.shared.datasource.network.model.IntentOperation
import com.peldalio.shared.datasource.network.model.StatusResponse
import com.peldalio.shared.datasource.network.model.card.CardDetails
import com.peldalio.shared.datasource.network.model.customfields.CustomFieldValue
import com.peldalio.shared.datasource.network.model.discount.DiscountItem
import com.peldalio.shared.datasource.network.model.discount.DiscountResponse
import com.peldalio.shared.datasource.network.model.fees.FeeItem
import com.peldalio.shared.datasource.network.model.fees.FeesResponse
import com.peldalio.shared.datasource.network.model.payment.LookupResponse
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payment.PaymentIntentData
import com.peldalio.shared.datasource.network.model.payment.installment.InstallmentPlanData
import com.peldalio.shared.datasource.network.model.payment.installment.InstallmentPlansResponse
import com.peldalio.shared.datasource.network.model.payment.methods.PaymentMethodResponse
import com.peldalio.shared.datasource.network.model.payout.PayoutDetails
import com.peldalio.shared.datasource.network.model.vault.AccessTokenResponse
import com.peldalio.shared.datasource.network.model.vault.VaultData

interface PaymentService {
    /**
     * The intent id passed to most methods selects the intent the request acts on.
     */
    suspend fun getPaymentInformation(intentId: String): PaymentIntentData
    /**
     * Payout counterpart of getPaymentInformation, keyed by a payout intent id.
     */
    suspend fun getPayoutInformation(payoutIntentId: String): PayoutDetails
    /**
     * Keyed by the public key rather than an intent; its response type sits with the vault models
     * that submitForm and createCardToken take.
     */
    suspend fun generateAccessToken(publicKey: String): AccessTokenResponse
    /**
     * billingData is nullable, so a receipt can go without billing fields; the result is
     * PaymentInformation, not the full PaymentIntentData.
     */
    suspend fun submitReceipt(
        intentId: String,
        receipt: String,
        billingData: Map<String, String>?
    ): PaymentInformation

    /**
     * Only publicKey and currency are required; amount, customer, flowId, operation and
     * customFields may all be null.
     */
    suspend fun getMethods(
        publicKey: String,
        currency: String,
        amount: Double?,
        customer: String?,
        flowId: String?,
        operation: IntentOperation?,
        customFields: Map<String, CustomFieldValue>?,
    ): PaymentMethodResponse

    /**
     * Card data can come two ways: cardFields as a raw map, or cardEmbed as VaultData such as
     * VaultService.postTokens returns; both are nullable, as are the billing and shipping maps.
     */
    suspend fun submitForm(
        intentId: String,
        method: String,
        cardFields: Map<String, String>?,
        billingFields: Map<String, String>?,
        shippingFields: Map<String, String>?,
        cardEmbed: VaultData?,
        saveCard: Boolean?,
        installmentPlanData: InstallmentPlanData?,
    ): PaymentIntentData

    /**
     * Selects a method by methodId, with saveCard and the installment plan both optional.
     */
    suspend fun usePaymentMethod(
        intentId: String,
        methodId: String,
        saveCard: Boolean?,
        data: InstallmentPlanData?
    ): PaymentIntentData

    suspend fun usePayoutMethod(intentId: String, methodId: String): PayoutDetails

    /**
     * Counterpart of usePaymentMethod that takes only the intent id.
     */
    suspend fun resetPaymentSelectedMethod(intentId: String): PaymentIntentData

    suspend fun resetPayoutSelectedMethod(payoutIntentId: String): PayoutDetails

    /**
     * Has no intent id: plans depend on amount, currency and the card's first six digits, and
     * amount and digits may be null.
     */
    suspend fun getInstallmentPlans(
        amount: Double?,
        currency: String,
        first6Digits: String?
    ): InstallmentPlansResponse

    suspend fun selectInstallmentPlan(
        intentId: String,
        data: InstallmentPlanData
    ): PaymentIntentData

    suspend fun getCardInformation(cardIntentId: String): CardDetails

    /**
     * Takes VaultData for the given card intent and returns that intent's CardDetails.
     */
    suspend fun createCardToken(cardIntentId: String, data: VaultData): CardDetails

    /**
     * Needs a reason string with the token id and returns only a StatusResponse.
     */
    suspend fun deleteSavedCard(cardTokenId: String, reason: String): StatusResponse

    /**
     * Uses a saved token in place of card fields; cvv is nullable here, whereas submitCardCVV
     * requires it.
     */
    suspend fun useSavedCard(
        intentId: String,
        cardTokenId: String,
        cvv: String?,
        saveCard: Boolean?,
        data: InstallmentPlanData?,
    ): PaymentIntentData

    /**
     * Sends one DiscountItem per call, whereas updateFees sends a whole FeeItem list.
     */
    suspend fun updateDiscount(
        intentId: String,
        item: DiscountItem
    ): DiscountResponse

    suspend fun submitCardCVV(
        intentId: String,
        cvv: String,
        data: InstallmentPlanData?
    ): PaymentIntentData

    /**
     * Keyed by methodId and flowId instead of an intent id, with the same receipt and billingData
     * pair as submitReceipt.
     */
    suspend fun getApplePayBinLookup(
        receipt: String,
        billingData: Map<String, String>?,
        methodId: String,
        flowId: String?
    ): LookupResponse

    suspend fun updateFees(
        intentId: String,
        fees: List<FeeItem>
    ): FeesResponse

    suspend fun useSelfWallet(intentId: String): PaymentIntentData

}
