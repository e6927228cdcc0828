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

/**
 * Network contract for payment and payout intents; every call returns a nullable result, so
 * callers must handle null.
 */
interface PaymentService {
    /**
     * The authKey passed to most methods selects the intent the request acts on.
     */
    suspend fun getPaymentInformation(authKey: String): PaymentIntentData?
    suspend fun getPayoutInformation(authKey: String): PayoutDetails?
    suspend fun generateAccessToken(authKey: String): AccessTokenResponse?
    suspend fun submitReceipt(
        authKey: String,
        url: String,
        headers: Map<String, String>?
    ): PaymentInformation?

    suspend fun getMethods(
        authKey: String,
        body: String,
        amount: Double?,
        currency: String?,
        country: String?,
        operation: IntentOperation?,
        customFields: Map<String, CustomFieldValue>?
    ): PaymentMethodResponse?

    suspend fun submitForm(
        authKey: String,
        url: String,
        requestBodyParams: Map<String, String?>? = null,
        headers: Map<String, String?>? = null,
        cookies: Map<String, String?>? = null,
        vaultData: VaultData? = null,
        canSaveCard: Boolean? = null,
        installmentPlan: InstallmentPlanData?
    ): PaymentIntentData?

    suspend fun usePaymentMethod(
        authKey: String,
        paymentMethodId: String,
        canSaveCard: Boolean?,
        installmentPlan: InstallmentPlanData? = null
    ): PaymentIntentData?

    suspend fun usePayoutMethod(
        authKey: String,
        payoutMethodId: String
    ): PayoutDetails?

    suspend fun resetPaymentSelectedMethod(
        authKey: String
    ): PaymentIntentData?

    suspend fun resetPayoutSelectedMethod(
        authKey: String
    ): PayoutDetails?

    suspend fun getInstallmentPlans(
        initialAmount: Double?,
        currency: String,
        methodDetails: String?
    ): InstallmentPlansResponse?

    suspend fun selectInstallmentPlan(
        authKey: String,
        installmentPlanBody: InstallmentPlanData
    ): PaymentIntentData?

    suspend fun getCardInformation(
        bin: String
    ): CardDetails?

    suspend fun createCardToken(
        key: String,
        vaultBody: VaultData
    ): CardDetails?

    suspend fun deleteSavedCard(
        token: String,
        key: String
    ): StatusResponse?

    suspend fun useSavedCard(
        token: String,
        cardToken: String,
        cvv: String?,
        canSaveCard: Boolean?,
        installmentPlan: InstallmentPlanData? = null
    ): PaymentIntentData?

    suspend fun updateDiscount(
        token: String,
        discountItem: DiscountItem
    ): DiscountResponse?

    suspend fun submitCardCVV(
        token: String,
        data: String,
        installmentPlan: InstallmentPlanData?
    ): PaymentIntentData?

    suspend fun getApplePayBinLookup(
        authKey: String,
        headers: Map<String, String?>?,
        bin: String,
        currency: String?
    ): LookupResponse?

    suspend fun updateFees(
        token: String,
        data: List<FeeItem>,
    ): FeesResponse?

    suspend fun useSelfWallet(
        token: String,
    ): PaymentIntentData?

}
