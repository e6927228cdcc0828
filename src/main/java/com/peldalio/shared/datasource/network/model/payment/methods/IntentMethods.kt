/*
 * Holds the balance, payment, express, saved-card and payout method lists decoded from JSON and
 * passed between Android components as a Parcelable; any list whose key is absent stays null.
 */
package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class IntentMethods(
    @SerialName("customer_balances") val customerBalances: List<CustomerBalance>? = null,
    @SerialName("payment_methods") val paymentMethods: List<PaymentMethod>? = null,
    @SerialName("express_methods") val expressMethods: List<ExpressMethod>? = null,
    @SerialName("saved_cards") val savedCards: List<SavedCard>? = null,
    @SerialName("payout_methods") val payoutMethods: List<PayoutMethod>? = null,
) : Parcelable
