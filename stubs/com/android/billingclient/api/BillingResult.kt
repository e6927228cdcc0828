// Stand-in for Google Play Billing, which no registry serves: a response code and its message.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "")
