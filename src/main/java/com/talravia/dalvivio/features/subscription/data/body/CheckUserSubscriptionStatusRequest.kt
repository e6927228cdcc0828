/*
 * Every field of the subscription-status check body defaults to null, so callers fill only the
 * identifiers they have.
 */
package com.talravia.dalvivio.features.subscription.data.body

import androidx.annotation.Keep

@Keep
data class CheckUserSubscriptionStatusRequest(
    val msisdn: String? = null,
    val userName: String? = null,
    val country: String? = null,
    val opCode: String? = null,
    val operatorId: Int? = null,
    val geoName: String? = null,
)
