/*
 * Mutable request body with a subscriber id and an msisdn, both nullable.
 */
package com.talravia.dalvivio.data.api.entities.bundles

import androidx.annotation.Keep

@Keep
class CheckMsisdnRequest(
    var subscriberId: String? = null,
    var msisdn: String? = null
)
