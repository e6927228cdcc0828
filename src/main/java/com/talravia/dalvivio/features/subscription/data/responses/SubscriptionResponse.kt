package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep

/**
 * Every field except isDalvivioPlus is nullable with a default, so isDalvivioPlus must always be
 * supplied; paymentStatus defaults to false, not null.
 */
@Keep
class SubscriptionResponse(
    var responseStatusCode: String? = null,
    var message: String? = null,
    var subscriptionContractId: String? = null,
    var operationStatusCode: String? = null,
    var errorMessage: String? = null,
    var transactionId: String? = null,
    var paymentExpiration: String? = null,
    var paymentStatus: Boolean? = false,
    var isDalvivioPlus: Boolean,
)
