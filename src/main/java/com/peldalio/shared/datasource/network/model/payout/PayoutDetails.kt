/*
 * Wraps PayoutData with a response status and turns raw payout data into UI-facing state.
 * getIntentStateDetails switches on intentSdkState. For the form and URL states it calls the
 * billing and shipping field builders and getRedirectStrategy. Each field builder converts raw
 * form fields into InputField values, giving each one the provider details taken from the same
 * action data.
 */
package com.peldalio.shared.datasource.network.model.payout

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.common.IntentState
import com.peldalio.shared.datasource.network.model.payment.IntentActionData
import com.peldalio.shared.datasource.network.model.payment.IntentStateDetails
import com.peldalio.shared.datasource.network.model.payment.RenderStrategy
import com.peldalio.shared.datasource.network.model.payment.Status
import com.peldalio.shared.datasource.network.model.payment.billingfields.InputField
import com.peldalio.shared.datasource.network.model.payment.methods.toPayoutMethods
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PayoutDetails(
    val data: PayoutData? = null,
    val status: Status? = null
) : Parcelable

/**
 * Returns an empty list when formFields or billingFields is null. Each entry keeps its order and
 * gets the same provider name, API name and extra data.
 */
fun IntentActionData.getBillingFields(): List<InputField> {
    val billingFields = mutableListOf<InputField>()
    formFields?.billingFields?.forEach {
        billingFields.add(
            it.toInputField(
                providerName,
                providerApiName,
                providerExtraData
            )
        )
    }
    return billingFields
}

/**
 * Works the same way as getBillingFields but reads shippingFields, and is also empty when they are
 * absent.
 */
fun IntentActionData.getShippingFields(): List<InputField> {
    val shippingFields = mutableListOf<InputField>()
    formFields?.shippingFields?.forEach {
        shippingFields.add(
            it.toInputField(
                providerName,
                providerApiName,
                providerExtraData
            )
        )
    }
    return shippingFields
}

fun PayoutData.getRedirectStrategy(): RenderStrategy {
    // Matching is exact and case-sensitive, so null or a value such as "redirect" maps to NONE.
    return when (nextAction) {
        "REDIRECT" -> RenderStrategy.REDIRECT
        "IFRAME" -> RenderStrategy.IFRAME
        "POPUP_IFRAME" -> RenderStrategy.POPUP_IFRAME
        else -> RenderStrategy.NONE
    }
}

/**
 * Returns null for a null or unlisted state. In SAVED_CARD_CVV it also returns null when
 * actionData or its cardTokenData is missing.
 */
fun PayoutData.getIntentStateDetails(): IntentStateDetails? {
    return when (this.intentSdkState) {
        // The method list is built from the whole payout data, not just actionData.
        IntentState.METHOD_SELECTION -> IntentStateDetails.MethodSelection(methods = this.toPayoutMethods())
        IntentState.INTENT_FORM -> IntentStateDetails.IntentForm
        IntentState.INTENT_PROCESSED -> IntentStateDetails.IntentProcessed
        IntentState.TRANSACTION_WAITING_USER_ACTION -> IntentStateDetails.TransactionWaitingUserAction
        // No error detail is taken from the payout data.
        IntentState.TRANSACTION_FAILED -> IntentStateDetails.TransactionFailed(null)
        IntentState.EXPIRED -> IntentStateDetails.Expired
        IntentState.SAVED_CARD_CVV -> {
            actionData?.let { intentAction ->
                intentAction.cardTokenData?.let {
                    IntentStateDetails.SavedCardCVV.getDefaultCVVField(it)
                }
            }
        }
        // Billing and shipping fields are null when actionData is null, but empty lists when
        // actionData has no form fields.
        IntentState.FORM_FIELDS -> {
            IntentStateDetails.FormFields(
                // Card tokenization info is only usable when it carries an access token
                tokenizeCardInfo = actionData?.formFields?.tokenizeCardInfo?.takeIf { it.accessToken != null },
                billingFields = actionData?.getBillingFields(),
                shippingFields = actionData?.getShippingFields()
            )
        }

        // The url is null if actionData or redirect is missing. The strategy comes from nextAction
        // regardless of the url.
        IntentState.URL_TO_RENDER -> {
            IntentStateDetails.UrlToRender(
                url = actionData?.redirect?.redirectUrl,
                renderStrategy = this.getRedirectStrategy()
            )
        }
        IntentState.CLOSED -> IntentStateDetails.Closed
        else -> null

    }
}
