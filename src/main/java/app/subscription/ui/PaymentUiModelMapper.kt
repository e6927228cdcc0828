/*
 * Builds a PaymentUiModel from a status response, picking the error string by exact,
 * case-sensitive language code, so "FR" gets the empty string.
 */
package app.subscription.ui

import com.talravia.dalvivio.features.subscription.data.responses.CheckUserSubscriptionStatusResponse
import com.talravia.dalvivio.features.subscription.data.responses.PaymentUiModel

/**
 * Maps a subscription status answer to the screen model, with the error message in [lang].
 */
fun CheckUserSubscriptionStatusResponse.toPaymentUiModel(lang: String): PaymentUiModel {
    // Only "fr", "ar" and "en" have localized errors; any other language gets an empty string.
    val localizedError = when (lang) {
        "fr" -> errorMessageFR
        "ar" -> errorMessageAR
        "en" -> errorMessageEN
        else -> ""
    }
    // Arguments are positional, so their order must match PaymentUiModel's constructor parameter
    // for parameter.
    return PaymentUiModel(
        message, localizedError, code, result, paymentStatus, paymentExpiration,
        isCompleteProfile, isCreditCard, userStatus, subscriberId, havePassword
    )
}
