/*
 * Pairs each intent kind with its type string and a relative path suffix.
 */
package com.peldalio.shared.util

enum class Type(val type: String, val resultSuffix: String) {
    PAYMENT("payment", "client/payments/intents/"), PAYOUT(
        "payout",
        "client/payout/intents/"
    ),
    CARDS(
        "card",
        "client/tokens/intents/"
    ),
    VAULT("vault", "tokens/")
    ;

    companion object {
        fun from(type: String): Type {
            // Matching is exact and case-sensitive, so an unknown string such as "Card" falls back
            // to PAYMENT.
            return entries.firstOrNull { it.type == type } ?: PAYMENT
        }
    }
}
