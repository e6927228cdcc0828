// Stand-in for the payment gateway SDK's tokenisation failure (see CheckoutAPIClient).
package com.garvatro.android_sdk.Response

class CardTokenisationFail(val errorType: String, val errorCodes: Array<String>)
