/*
 * Lists the kinds of last used payment method, each carrying its own camel-case string.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class LastUsedMethodType(val type: String) : Parcelable {
    /**
     * kotlinx serialization reads and writes the snake_case SerialName, not the camel-case type
     * string, so the two names can differ.
     */
    @SerialName("customer_balance")
    CUSTOMER_BALANCE("customerBalance"),

    @SerialName("saved_card")
    SAVE_CARD("savedCard"),

    @SerialName("payment_method")
    PAYMENT_METHOD("paymentMethod")
}
