/*
 * Models one payout transaction as decoded from network JSON, with each property bound to a
 * snake_case key through SerialName. Every property is nullable and defaults to null, so a
 * response that omits any key still decodes. The same object can be written to a Parcel for
 * passing between Android components, and helper getters turn the raw JSON fields into strings
 * through PeldaLioUtils.
 */
package com.peldalio.shared.datasource.network.model.payout

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.common.TransactionOperation
import com.peldalio.shared.util.PeldaLioUtils
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@Serializable
@Parcelize
data class PayoutTransactionData(
    @SerialName("billing_data") val billingData: @RawValue JsonObject? = null,
    @SerialName("amount") val amount: Double? = null,
    @SerialName("custom_message") val customMessage: String? = null,
    @SerialName("external_action_message") val externalActionMessage: @RawValue List<JsonElement>? = null,
    @SerialName("created") val createdDate: String? = null,
    @SerialName("custom_fields") val customFields: @RawValue JsonObject? = null,
    @SerialName("amount_currency") val amountCurrency: String? = null,
    @SerialName("max_payout_amount") val maxPayoutAmount: Double? = null,
    @SerialName("payout_method_name") val payoutMethodName: String? = null,
    @SerialName("pay_out_method") val payoutMethod: String? = null,
    @SerialName("id") val id: String? = null,
    @SerialName("trx_status") val status: String? = null,
    @SerialName("operations") val operations: List<TransactionOperation>? = null,
    @SerialName("provider_transaction_fields") val providerTransactionFields: @RawValue JsonObject? = null,
    @SerialName("custom_form_answers") val customFormAnswers: @RawValue JsonObject? = null,
) : Parcelable {

    /**
     * The JSON-typed fields are exposed as strings through PeldaLioUtils so callers need no
     * kotlinx.serialization types; each getter passes the field straight through, null included.
     */
    fun getBillingDataString(): String? {
        return PeldaLioUtils.convertToString(billingData)
    }

    fun getCustomFieldsString(): String? {
        return PeldaLioUtils.convertToString(customFields)
    }

    fun getCustomFormAnswersString(): String? {
        return PeldaLioUtils.convertToString(customFormAnswers)
    }

    fun getExternalActionMessageString(): List<String>? {
        return PeldaLioUtils.convertToStringList(externalActionMessage)
    }

    fun getProviderTransactionFieldsString(): String? {
        return PeldaLioUtils.convertToString(providerTransactionFields)
    }
}
