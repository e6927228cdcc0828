package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.payment.billingfields.InputField
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A payment method of an intent, with the billing and shipping fields it needs. */
@Parcelize
@Serializable
data class PaymentMethod(
    val method: String? = null,
    val methodName: String? = null,
    val isSelected: Boolean = false,
    val confirmationRequired: Boolean? = null,
    val checkoutIcons: List<String>? = null,
    val requiredBillingFields: List<InputField>? = null,
    val requiredShippingFields: List<InputField>? = null,
) : Parcelable
