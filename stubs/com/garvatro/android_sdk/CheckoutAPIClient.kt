// Stand-in for the card payment gateway's Android SDK client (com.garvatro.android_sdk, the
// Checkout frames SDK under this app's package name), which no registry serves. No gateway is
// reachable here, so card tokenisation always fails: the listener's onError is called on the main
// thread and no token is ever produced (payments stay unpaid).
package com.garvatro.android_sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.volley.VolleyError
import com.garvatro.android_sdk.Request.CardTokenisationRequest
import com.garvatro.android_sdk.Response.CardTokenisationFail
import com.garvatro.android_sdk.Response.CardTokenisationResponse
import com.garvatro.android_sdk.Utils.Environment

class CheckoutAPIClient(private val context: Context, private val key: String, private val environment: Environment) {

    interface OnTokenGenerated {
        fun onTokenGenerated(token: CardTokenisationResponse)
        fun onError(error: CardTokenisationFail)
        fun onNetworkError(error: VolleyError)
    }

    private var listener: OnTokenGenerated? = null

    fun setTokenListener(listener: OnTokenGenerated) {
        this.listener = listener
    }

    fun generateToken(request: CardTokenisationRequest) {
        Handler(Looper.getMainLooper()).post {
            listener?.onError(CardTokenisationFail("gateway_unavailable", arrayOf("card_tokenisation_unavailable")))
        }
    }
}
