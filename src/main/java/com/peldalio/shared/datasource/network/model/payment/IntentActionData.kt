package com.peldalio.shared.datasource.network.model.payment

import com.peldalio.shared.datasource.network.model.payment.billingfields.InputField

fun IntentActionData.getBillingFields(): List<InputField> {
    val billingFields = mutableListOf<InputField>()
    // A missing formFields or billing list gives an empty list, never null, and fields keep the
    // payload's order.
    formFields?.billingFields?.forEach { fieldItem ->
        billingFields.add(
            toInputField(
                fieldItem = fieldItem,
                providerName = providerName,
                providerApiName = providerApiName,
                providerExtraData = providerExtraData,
            )
        )
    }
    return billingFields
}

fun IntentActionData.getShippingFields(): List<InputField> {
    val shippingFields = mutableListOf<InputField>()
    // As with billing, every field gets this intent's provider name, API name and extra data.
    formFields?.shippingFields?.forEach { fieldItem ->
        shippingFields.add(
            toInputField(
                fieldItem = fieldItem,
                providerName = providerName,
                providerApiName = providerApiName,
                providerExtraData = providerExtraData,
            )
        )
    }
    return shippingFields
}
