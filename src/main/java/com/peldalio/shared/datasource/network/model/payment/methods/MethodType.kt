/*
 * Lists five payment method kinds, each with a snake_case name used in JSON and a separate
 * camelCase type string that from() matches exactly to find an entry.
 */
package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class MethodType(val type: String): Parcelable {
    @SerialName("express_method") EXPRESS_METHOD("expressMethod"),
    @SerialName("customer_balance") CUSTOMER_BALANCE("customerBalance"),
    @SerialName("saved_card") SAVE_CARD("savedCard"),
    @SerialName("payment_method") PAYMENT_METHOD("paymentMethod"),
    @SerialName("payout_method") PAYOUT_METHOD("payoutMethod");


    /**
     * Matching uses type, not the JSON name, so from("savedCard") gives SAVE_CARD while
     * from("saved_card") gives PAYMENT_METHOD.
     */
    companion object {
        // Unknown method names fall back to PAYMENT_METHOD
        fun from(methodName: String): MethodType = entries.find { it.type == methodName } ?:PAYMENT_METHOD
    }
}
