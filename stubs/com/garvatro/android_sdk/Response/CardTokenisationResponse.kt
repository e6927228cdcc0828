// Stand-in for the payment gateway SDK's card token (see CheckoutAPIClient; never produced here).
package com.garvatro.android_sdk.Response

class CardTokenisationResponse(val token: String, val tokenExpiry: String)
