/*
 * Groups the payment-methods payload into four optional lists, each mapped from a snake_case JSON
 * key by SerialName; regular and express methods share the IntentMethodItem type.
 */
package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.payment.IntentMethodItem
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every list defaults to null, so an absent key decodes as null instead of failing, and an empty
 * list stays distinct from a missing one.
 */
@Serializable
@Parcelize
data class PaymentMethodsData(
    @SerialName("payment_methods")
    val paymentMethods: List<IntentMethodItem>? = null,
    @SerialName("express_methods")
    val expressMethods: List<IntentMethodItem>? = null,
    @SerialName("saved_cards")
    val savedCards: List<SavedCard>? = null,
    @SerialName("customer_balances")
    val customerBalances: List<CustomerBalance>? = null,
) : Parcelable
