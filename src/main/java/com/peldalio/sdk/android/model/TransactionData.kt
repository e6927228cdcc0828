package com.peldalio.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An intent's transaction as the SDK hands it to the app: amount, method, date and status, with the
 * provider's billing data and custom fields as JSON text and its action messages as plain texts.
 */
@Parcelize
@Serializable
data class TransactionData(
    @SerialName("billing_data")
    val billingData: String? = null,
    val amount: Double? = null,
    @SerialName("external_action_message")
    val externalActionMessage: List<String>? = null,
    @SerialName("amount_currency")
    val amountCurrency: String? = null,
    @SerialName("provider_transaction_id")
    val providerTransactionId: String? = null,
    @SerialName("payment_method_name")
    val paymentMethodName: String? = null,
    @SerialName("payment_method")
    val paymentMethod: String? = null,
    @SerialName("created_date")
    val createdDate: String? = null,
    val status: String? = null,
    @SerialName("custom_fields")
    val customFields: String? = null,
    @SerialName("provider_transaction_fields")
    val providerTransactionFields: String? = null,
    @SerialName("custom_form_answers")
    val customFormAnswers: String? = null,
) : Parcelable
