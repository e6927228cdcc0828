/*
 * Holds card payment form values; every field is nullable and defaults to null, so any subset can
 * be given.
 */
package com.talravia.dalvivio.view.more.bundles

class PaymentViewEntity(
        val cardNumber: String? = null,
        val placeHolderName: String? = null,
        val expireMonth: String? = null,
        val year: String? = null,
        val cvc: String? = null,
        val promoCode: String? = null,
        val savecardData: Boolean? = null
)
