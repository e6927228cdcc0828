/*
 * Describes a payment intent received from the network: kotlinx.serialization maps the snake_case
 * JSON keys to properties, and Parcelize lets the same object pass through Android Bundles and
 * Intents.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.common.IntentStatus
import com.peldalio.shared.datasource.network.model.fees.FeeItem
import com.peldalio.shared.datasource.network.model.productItem.ProductItem
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a missing key decodes to null instead of
 * failing. The amount, subtotal and discount totals stay as strings for callers to parse, while
 * formattedAmount is decoded as a Double.
 */
@Parcelize
@Serializable
data class PaymentIntent(
    @SerialName("payment_methods")
    val paymentMethods: List<IntentMethodItem>? = null,
    @SerialName("amount")
    val amount: String? = null,
    @SerialName("subtotal_amount")
    val subtotalAmount: String? = null,
    @SerialName("total_discounts")
    val totalDiscounts: String? = null,
    @SerialName("expiration_date")
    val expirationDate: String? = null,
    @SerialName("formatted_amount")
    val formattedAmount: Double? = null,
    @SerialName("amount_currency")
    val amountCurrency: String? = null,
    @SerialName("secret")
    val secret: String? = null,
    @SerialName("is_live")
    val isLive: Boolean? = null,
    @SerialName("id")
    val id: String? = null,
    @SerialName("product_items")
    val productItems: List<ProductItem>? = null,
    @SerialName("fees")
    val fees: List<FeeItem>? = null,
    @SerialName("status")
    val status: IntentStatus? = null,
    @SerialName("payment_status")
    val paymentStatus: PaymentStatus? = null
) : Parcelable
