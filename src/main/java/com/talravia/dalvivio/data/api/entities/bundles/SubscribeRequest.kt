/*
 * Subscription request with package, msisdn, operator code and language; freePeriod and promoCode
 * are non-null, defaulting to 0 and empty.
 */
package com.talravia.dalvivio.data.api.entities.bundles

import androidx.annotation.Keep

@Keep
class SubscribeRequest (
    var packageId : String? = null,
    var msisdn : String? = null,
    var operatorCode : String? = null,
    var language : String? = null,
    var freePeriod : Int = 0,
    var promoCode : String = "",

)
