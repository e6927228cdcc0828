/*
 * Subscription reply holding status codes, messages, contract and transaction ids and payment
 * expiration, all as nullable strings defaulting to null.
 */
package com.talravia.dalvivio.data.api.entities.bundles

import androidx.annotation.Keep

@Keep
class SubscribeResponse (
    var responseStatusCode : String? = null,
    var message : String? = null,
    var subscriptionContractId : String? = null,
    var operationStatusCode : String? = null,
    var errorMessage : String? = null,
    var transactionId : String? = null,
    var paymentExpiration : String? = null
)
