/*
 * Request body for verifying a PIN. Every field defaults to null except verificationType, which
 * starts as the string "1". @Keep keeps the class from being stripped or renamed during shrinking.
 */
package com.talravia.dalvivio.features.subscription.data.body

import androidx.annotation.Keep

@Keep
class VerifyPinRequestBody(
    var packageId: String? = null,

    var msisdn: String? = null,

    var operatorCode: String? = null,

    var pinCode: String? = null,

    var subscriptionContractId: String? = null,

    var subscriberId: String? = null,

    var ipAddress: String? = null,

    var verificationType: String? = "1",


    var language: String? = null,
)
