/*
 * PaymentInformation holds a payment intent payload decoded by kotlinx.serialization from
 * snake_case JSON keys, and it is Parcelable so it can be passed between Android components.
 * getIntentStateDetails turns intentSdkState into one IntentStateDetails case. It takes each
 * state's data from actionData, selectedMethod, the imported toPaymentMethods and
 * getInstallmentPlans extensions, or getRedirectStrategy, and logs each handled state under the
 * tag "IntentState". A null result means the state is unknown or that data the state needs is
 * missing.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.BrandSettingsData
import com.peldalio.shared.datasource.network.model.common.IntentState
import com.peldalio.shared.datasource.network.model.payment.installment.getInstallmentPlans
import com.peldalio.shared.datasource.network.model.payment.methods.IntentMethods
import com.peldalio.shared.datasource.network.model.payment.methods.SavedCard
import com.peldalio.shared.datasource.network.model.payment.methods.toPaymentMethods
import com.peldalio.shared.util.DefaultLogManager
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that leaves out any key still decodes, and each
 * consumer below must cope with the missing value.
 */
@Parcelize
@Serializable
data class PaymentInformation(
    @SerialName("intent_sdk_state")
    val intentSdkState: IntentState? = null,
    @SerialName("selected_method")
    val selectedMethod: String? = null,
    @SerialName("next_action")
    val nextAction: String? = null,
    val intent: PaymentIntent? = null,
    @SerialName("saved_cards")
    val savedCards: List<SavedCard>? = null,
    val wallet: Double? = null,
    @SerialName("brand_settings")
    val brandSettings: BrandSettingsData? = null,
    @SerialName("action_data")
    val actionData: IntentActionData? = null,
    @SerialName("last_used_method")
    val lastUsedMethod: LastUsedMethod? = null
) : Parcelable {
    /**
     * The method is long only because it has one branch per IntentState value.
     */
    @Suppress("LongMethod")
    fun getIntentStateDetails(): IntentStateDetails? {
        // A null intentSdkState matches no branch, so it reaches else, logs UNKNOWN and returns
        // null.
        return when (intentSdkState) {
            IntentState.CLOSED -> {
                DefaultLogManager.debug("Handling state: CLOSED", tag = "IntentState")
                IntentStateDetails.Closed
            }

            IntentState.METHOD_SELECTION -> {
                // The methods are built from this whole object, not from actionData.
                // TRANSACTION_FAILED instead reads only actionData's list.
                val paymentMethods = toPaymentMethods()
                DefaultLogManager.debug("Handling state: METHOD_SELECTION, PaymentMethods: $paymentMethods", tag = "IntentState")
                IntentStateDetails.MethodSelection(paymentMethods)
            }

            IntentState.INTENT_FORM -> {
                DefaultLogManager.debug("Handling state: INTENT_FORM", tag = "IntentState")
                IntentStateDetails.IntentForm
            }

            IntentState.INTENT_PROCESSED -> {
                DefaultLogManager.debug("Handling state: INTENT_PROCESSED", tag = "IntentState")
                IntentStateDetails.IntentProcessed
            }

            IntentState.TRANSACTION_WAITING_USER_ACTION -> {
                DefaultLogManager.debug("Handling state: TRANSACTION_WAITING_USER_ACTION", tag = "IntentState")
                IntentStateDetails.TransactionWaitingUserAction
            }

            IntentState.TRANSACTION_FAILED -> {
                // With no recommended methods in actionData, TransactionFailed gets null rather than
                // an empty IntentMethods.
                val methods = actionData?.paymentMethods?.toPaymentMethods(null)
                DefaultLogManager.debug("Handling state: TRANSACTION_FAILED, RecommendedMethods: $methods", tag = "IntentState")
                IntentStateDetails.TransactionFailed(methods?.let { IntentMethods(paymentMethods = it) })
            }

            IntentState.EXPIRED -> {
                DefaultLogManager.debug("Handling state: EXPIRED", tag = "IntentState")
                IntentStateDetails.Expired
            }

            IntentState.FORM_FIELDS -> {
                // Card info is passed on only when it carries an access token; otherwise FormFields
                // gets null for it.
                val tokenizeCardInfo = actionData?.formFields?.tokenizeCardInfo?.takeIf {
                    actionData?.formFields?.tokenizeCardInfo?.accessToken != null
                }
                // Billing and shipping fields are null together when actionData is null, and
                // FormFields is still returned.
                val billingFields = actionData?.getBillingFields()
                val shippingFields = actionData?.getShippingFields()
                DefaultLogManager.debug(
                    "Handling state: FORM_FIELDS, " +
                        "TokenizeCardInfo: $tokenizeCardInfo, BillingFields: $billingFields, ShippingFields: $shippingFields",
                    tag = "IntentState"
                )
                IntentStateDetails.FormFields(tokenizeCardInfo, billingFields, shippingFields)
            }

            IntentState.URL_TO_RENDER -> {
                // The redirect URL wins over iframeUrl. If both are missing, UrlToRender gets a null
                // URL.
                val url = actionData?.redirect?.redirectUrl ?: actionData?.iframeUrl
                DefaultLogManager.debug(
                    "Handling state: URL_TO_RENDER, URL: $url, RenderStrategy: ${getRedirectStrategy()}",
                    tag = "IntentState"
                )
                // getRedirectStrategy depends only on nextAction, so calling it twice gives the
                // same value in the log and in the result. For example, nextAction "IFRAME" with
                // no redirect and an iframeUrl set gives UrlToRender(iframeUrl, IFRAME).
                IntentStateDetails.UrlToRender(url, getRedirectStrategy())
            }

            IntentState.SAVED_CARD_CVV -> {
                // Without cardTokenData this state yields null instead of a details object, and
                // nothing is logged.
                if (actionData?.cardTokenData != null) {
                    DefaultLogManager.debug(
                        "Handling state: SAVED_CARD_CVV, CardTokenData: ${actionData.cardTokenData}",
                        tag = "IntentState"
                    )
                    // The CVV details come from SavedCardCVV's default-field builder, which is fed
                    // the saved card's token data.
                    IntentStateDetails.SavedCardCVV.getDefaultCVVField(actionData.cardTokenData)
                } else {
                    null
                }
            }

            IntentState.NATIVE_PAY -> {
                // Returns null from the whole function, not just this branch, when no method is
                // selected.
                val paymentMethod = this.selectedMethod ?: return null
                // A null result from toNativePayData also yields null, so nothing is logged.
                this.actionData?.nativePaymentData?.toNativePayData(paymentMethod)?.let {
                    DefaultLogManager.debug("Handling state: NATIVE_PAY, NativePayData: $it", tag = "IntentState")
                    IntentStateDetails.NativePay(it)
                }
            }

            IntentState.INSTALMENT_PLANS -> {
                // Unlike the other handled states, this branch logs nothing before returning the
                // plans.
                val instalmentPlans = getInstallmentPlans()
                IntentStateDetails.InstallmentPlans(instalmentPlans)
            }
            else -> {
                // Any state without its own branch ends here, including a missing one.
                DefaultLogManager.debug("Handling state: UNKNOWN", tag = "IntentState")
                null
            }
        }
    }

    /**
     * Matches nextAction exactly and case-sensitively. Null or any other value gives NONE.
     */
    fun getRedirectStrategy(): RenderStrategy {
        // The result only picks how a URL is shown. URL_TO_RENDER passes NONE along unchanged when
        // nextAction is absent, for example "Redirect", whose capital R fails the exact match.
        return when (this.nextAction) {
            "REDIRECT" -> RenderStrategy.REDIRECT
            "POPUP_IFRAME" -> RenderStrategy.POPUP_IFRAME
            "IFRAME" -> RenderStrategy.IFRAME
            else -> RenderStrategy.NONE
        }
    }
}
