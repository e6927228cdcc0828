// Stand-in for the payment gateway SDK's card tokenisation request (see CheckoutAPIClient).
package com.garvatro.android_sdk.Request

class CardTokenisationRequest(
    val number: String,
    val name: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cvv: String
)
