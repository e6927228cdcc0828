/*
 * Request body for subscribing to a bundle. Unset text fields stay null, freePeriod defaults to
 * zero, and promoCode defaults to an empty string.
 */
package com.talravia.dalvivio.features.subscription.data.body

import androidx.annotation.Keep

@Keep
class SubscribeToBundleRequestBody(

    var packageId: String? = null,

    var msisdn: String? = null,

    var operatorCode: String? = null,

    var language: String? = null,

    var freePeriod: Int = 0,

    var promoCode: String = ""
)
