/*
 * Turns a payment, a payout or a card result into one parcelable IntentResult. Payment and payout
 * data are read through nullable chains, so a missing step leaves that field null instead of
 * failing. Their icons come from the intent's method list, matched against the transaction's
 * method. A nullable card status maps to a result only in its success and failed cases.
 */
package com.peldalio.sdk.android.result

import android.os.Parcelable
import com.peldalio.sdk.android.card.CardResult
import com.peldalio.sdk.android.card.CardStatus
import com.peldalio.sdk.android.model.BrandSettings
import com.peldalio.sdk.android.model.toBrandSettings
import com.peldalio.shared.datasource.network.model.toModel
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payout.PayoutData
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a partly filled source still builds a result.
 */
@Parcelize
data class IntentResult(
    val id: String?,
    val amount: Double?,
    val currency: String?,
    val date: String?,
    val transactionId: String?,
    val methodName: String?,
    val methodIcons: List<String>?,
    val brandSettings: BrandSettings?,
) : Parcelable

// Checkout icons of the intent's method that matches the transaction's method.
private fun PaymentInformation.getCheckoutIcons(): List<String> {
    val method =
        actionData?.transaction?.paymentMethod
    // With no transaction, intent or matching method, this gives an empty list, not null. A null
    // transaction method matches an entry whose method is also null.
    return this.intent?.paymentMethods?.find { it.method == method }?.checkoutIcons.orEmpty()
}

/**
 * The amount comes from the transaction and the currency from the intent. Brand settings go
 * through toModel with both flags false before conversion.
 */
fun PaymentInformation.toIntentResult(): IntentResult {
    return IntentResult(
        id = this.intent?.id,
        amount = this.actionData?.transaction?.amount,
        currency = this.intent?.amountCurrency,
        date = this.actionData?.transaction?.createdDate,
        transactionId = this.actionData?.transaction?.id,
        methodName = this.actionData?.transaction?.paymentMethodName,
        methodIcons = this.getCheckoutIcons(),
        brandSettings = this.brandSettings?.toModel(false, false)?.toBrandSettings(),
    )
}

// Checkout icons of the intent's method that matches the transaction's method.
private fun PayoutData.getCheckoutIcons(): List<String> {
    val method =
        actionData?.transaction?.payoutMethod
    return this.intent?.payoutMethods?.find { it.method == method }?.checkoutIcons.orEmpty()
}

/**
 * Unlike the payment mapping, the amount here is read from the intent.
 */
fun PayoutData.toIntentResult(): IntentResult {
    return IntentResult(
        id = this.intent?.id,
        amount = this.intent?.amount,
        currency = this.intent?.amountCurrency,
        date = this.actionData?.transaction?.createdDate,
        transactionId = this.actionData?.transaction?.id,
        methodName = this.actionData?.transaction?.payoutMethodName,
        methodIcons = this.getCheckoutIcons(),
        brandSettings = this.brandSettings?.toModel(false, false)?.toBrandSettings(),
    )
}

/**
 * Only the id and brand settings carry over, so methodIcons stays null here, unlike the other
 * mappings.
 */
fun CardResult.toIntentResult(): IntentResult {
    return IntentResult(
        id = this.id,
        amount = null,
        currency = null,
        date = null,
        transactionId = null,
        methodName = null,
        methodIcons = null,
        brandSettings = this.brandSettings,
    )
}

/**
 * A null receiver or any status other than success or failed yields null.
 */
fun CardStatus?.toIntentResult(): IntentResult? {
    return when (this) {
        is CardStatus.Success -> this.result.toIntentResult()
        is CardStatus.Failed -> this.result.toIntentResult()
        else -> null
    }
}
