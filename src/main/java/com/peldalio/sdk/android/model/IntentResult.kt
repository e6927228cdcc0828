/*
 * Converts network payment and payout records into the SDK's common IntentDetails and IntentData
 * models, so both kinds of intent reach callers in one shape. Each path has two steps:
 * PaymentInformation.toIntentDetails calls toPaymentIntentData on its nested intent, and
 * PayoutData.toIntentDetails calls toPayoutIntentData. Both build the transaction block the same
 * way. The functions only read their receiver and keep no state, so they can be called in any
 * order.
 */
package com.peldalio.sdk.android.model

import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payment.PaymentIntent
import com.peldalio.shared.datasource.network.model.payout.PayoutData
import com.peldalio.shared.datasource.network.model.payout.PayoutIntentData
import com.peldalio.shared.datasource.network.model.payout.getIntentStateDetails as getPayoutIntentStateDetails
import com.peldalio.shared.util.PeldaLioUtils

/**
 * Missing nested data becomes null instead of failing. For example, a null intent leaves intent,
 * paymentStatus and productItems null, and a null actionData or transaction leaves transaction
 * null.
 */
internal fun PaymentInformation.toIntentDetails(): IntentDetails {
    val selectedMethod = selectedMethod
    val wallet = wallet
    // Called on the whole record rather than on intent, so state is still filled when intent is
    // null.
    val intentStateDetails = this.getIntentStateDetails()
    val status = intent?.paymentStatus
    // The nested intent goes through toPaymentIntentData, so its amount fields arrive grouped in
    // an AmountData.
    val data = intent?.toPaymentIntentData()
    // Map-like fields are passed through PeldaLioUtils.convertToString, and a null
    // externalActionMessage becomes an empty list before conversion, so that field is never
    // skipped.
    val transactionData = actionData
        ?.transaction
        ?.let { transaction ->
            TransactionData(
                billingData = transaction.billingData?.let { PeldaLioUtils.convertToString(it) },
                amount = transaction.amount,
                externalActionMessage = PeldaLioUtils.convertToStringList(transaction.externalActionMessage.orEmpty()),
                amountCurrency = transaction.amountCurrency,
                providerTransactionId = transaction.id,
                paymentMethodName = transaction.paymentMethodName,
                paymentMethod = transaction.paymentMethod,
                createdDate = transaction.createdDate,
                status = transaction.status,
                customFields = transaction.customFields?.let { PeldaLioUtils.convertToString(it) },
                providerTransactionFields = transaction.providerTransactionFields?.let { PeldaLioUtils.convertToString(it) },
                customFormAnswers = transaction.customFormAnswers?.let { PeldaLioUtils.convertToString(it) }
            )
        }
    // Product items come only from the payment intent; the payout path never sets them.
    val productItems = intent?.productItems
    val lastUsedMethod = lastUsedMethod
    return IntentDetails(
        selectedMethod = selectedMethod,
        intent = data,
        walletBalance = wallet,
        transaction = transactionData,
        state = intentStateDetails,
        paymentStatus = status,
        productItems = productItems,
        lastUsedMethod = lastUsedMethod
    )
}

/**
 * Payment intents never carry a payout ceiling, so maxPayout is always null here.
 */
internal fun PaymentIntent.toPaymentIntentData(): IntentData {
    return IntentData(
        amount = AmountData(
            value = amount,
            formatted = formattedAmount,
            currency = amountCurrency,
            maxPayout = null
        ),
        secret = secret,
        expirationDate = expirationDate,
        isLive = isLive,
        id = id,
        status = status,
        fees = fees,
        totalDiscount = totalDiscounts,
        subtotalAmount = subtotalAmount
    )
}

/**
 * Payout intents have no formatted amount, so the raw amount fills formatted, while value
 * joins the amount and the currency code with no separator; "100" and "EGP" give "100EGP".
 * Expiration is always null.
 */
internal fun PayoutIntentData.toPayoutIntentData(): IntentData {
    // Fees, totalDiscount and subtotalAmount are not passed here, so payout IntentData gets
    // whatever defaults IntentData declares for them.
    return IntentData(
        amount = AmountData(
            // Text form is the raw amount followed by the currency code
            value = "${amount}${amountCurrency}",
            formatted = amount,
            currency = amountCurrency,
            maxPayout = maxPayoutAmount
        ),
        secret = secret,
        expirationDate = null,
        isLive = isLive,
        id = id,
        status = status
    )
}

/**
 * Builds the same IntentDetails shape as the payment path. Payouts have no wallet or last used
 * method, so walletBalance and lastUsedMethod are set to null. paymentStatus and productItems are
 * not passed and take IntentDetails' defaults.
 */
internal fun PayoutData.toIntentDetails(): IntentDetails {
    val selectedMethod = selectedMethod
    // The aliased import picks the payout-package getIntentStateDetails, keeping it apart from the
    // payment-side function of the same name used above.
    val intentStateDetails = this.getPayoutIntentStateDetails()
    val data = intent?.toPayoutIntentData()
    // Mirrors the payment mapping, except that paymentMethodName and paymentMethod are read from
    // payoutMethodName and payoutMethod. Callers can therefore read one pair of fields for both
    // intent kinds.
    val transactionData = actionData
        ?.transaction
        ?.let { transaction ->
            TransactionData(
                billingData = transaction.billingData?.let { PeldaLioUtils.convertToString(it) },
                amount = transaction.amount,
                externalActionMessage = PeldaLioUtils.convertToStringList(transaction.externalActionMessage.orEmpty()),
                amountCurrency = transaction.amountCurrency,
                providerTransactionId = transaction.id,
                paymentMethodName = transaction.payoutMethodName,
                paymentMethod = transaction.payoutMethod,
                createdDate = transaction.createdDate,
                status = transaction.status,
                customFields = transaction.customFields?.let { PeldaLioUtils.convertToString(it) },
                providerTransactionFields = transaction.providerTransactionFields?.let { PeldaLioUtils.convertToString(it) },
                customFormAnswers = transaction.customFormAnswers?.let { PeldaLioUtils.convertToString(it) }
            )
        }
    return IntentDetails(
        selectedMethod = selectedMethod,
        intent = data,
        walletBalance = null,
        transaction = transactionData,
        state = intentStateDetails,
        lastUsedMethod = null
    )
}
