/*
 * Models the data attached to a payment intent action, decoded from JSON: transaction, redirect,
 * native pay data, form fields, provider identity, card token data and installment plans. Every
 * property is nullable with a null default, so keys missing from the payload still decode. The two
 * getters turn the nested FormFields lists into InputField objects. Each one gets this object's
 * provider name as form id, provider API name as method key, and provider extra data. Parcelable
 * support lets an instance be passed in Android bundles.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.Redirect
import com.peldalio.shared.datasource.network.model.common.ProviderExtraData
import com.peldalio.shared.datasource.network.model.payment.billingfields.InputField
import com.peldalio.shared.datasource.network.model.payment.installment.Plan
import com.peldalio.shared.datasource.network.model.payment.installment.PlanMetadata
import com.peldalio.shared.datasource.network.model.payment.installment.ProviderRelatedFields
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class IntentActionData(
    val transaction: Transaction? = null,
    val redirect: Redirect? = null,
    @SerialName("native_pay_data")
    val nativePaymentData: NativePaymentData? = null,
    @SerialName("form_fields")
    val formFields: FormFields? = null,
    @SerialName("form_title")
    val formTitle: String? = null,
    val retry: Boolean? = null,
    @SerialName("iframe_url")
    val iframeUrl: String? = null,
    val uuid: String? = null,
    @SerialName("provider_id")
    val providerId: String? = null,
    @SerialName("provider_extra_data")
    val providerExtraData: ProviderExtraData? = null,
    @SerialName("provider_api_name")
    val providerApiName: String? = null,
    @SerialName("provider_name")
    val providerName: String? = null,
    @SerialName("card_token_id")
    val cardTokenID: String? = null,
    @SerialName("card_token_data")
    val cardTokenData: CardTokenData? = null,
    @SerialName("payment_methods")
    val paymentMethods: List<IntentMethodItem>? = null,
    val plans: List<Plan>? = null,
    @SerialName("provider_related_fields")
    val providerRelatedFields: ProviderRelatedFields? = null,
    @SerialName("plan_metadata")
    val planMetadata: PlanMetadata? = null
) : Parcelable {

    /**
     * Builds a fresh list, so a missing formFields or billingFields gives an empty list, not null;
     * for example, two billing items give two InputFields in the same order.
     */
    fun getBillingFields(): List<InputField> {
        val billingFields = mutableListOf<InputField>()
        formFields?.billingFields?.forEach { fieldItem ->
            billingFields.add(
                fieldItem.toInputField(
                    internalFormId = providerName,
                    paymentMethodKey = providerApiName,
                    providerExtraData = providerExtraData,
                )
            )
        }
        return billingFields
    }

    fun getShippingFields(): List<InputField> {
        val shippingFields = mutableListOf<InputField>()
        // Same mapping as getBillingFields, applied to shippingFields; the three provider values
        // passed to toInputField may themselves be null.
        formFields?.shippingFields?.forEach { fieldItem ->
            shippingFields.add(
                fieldItem.toInputField(
                    internalFormId = providerName,
                    paymentMethodKey = providerApiName,
                    providerExtraData = providerExtraData,
                )
            )
        }
        return shippingFields
    }
}
