package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * The transaction of an intent's action: its id, amount, method and status, with the billing
 * data, messages and custom fields the provider returned as they came.
 */
@Parcelize
@Serializable
data class Transaction(
    val id: String? = null,
    val amount: Double? = null,
    @SerialName("amount_currency")
    val amountCurrency: String? = null,
    @SerialName("created_date")
    val createdDate: String? = null,
    @SerialName("payment_method")
    val paymentMethod: String? = null,
    @SerialName("payment_method_name")
    val paymentMethodName: String? = null,
    @SerialName("payout_method")
    val payoutMethod: String? = null,
    @SerialName("payout_method_name")
    val payoutMethodName: String? = null,
    val status: String? = null,
    @SerialName("billing_data")
    val billingData: @RawValue JsonObject? = null,
    @SerialName("external_action_message")
    val externalActionMessage: @RawValue List<JsonElement>? = null,
    @SerialName("custom_fields")
    val customFields: @RawValue JsonObject? = null,
    @SerialName("provider_transaction_fields")
    val providerTransactionFields: @RawValue JsonObject? = null,
    @SerialName("custom_form_answers")
    val customFormAnswers: @RawValue JsonObject? = null,
) : Parcelable
