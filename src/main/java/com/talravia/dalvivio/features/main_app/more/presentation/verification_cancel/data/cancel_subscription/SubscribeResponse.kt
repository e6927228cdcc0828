/*
 * Parsed result of the secure cancel POST; every field is mutable, and all but the Boolean
 * directCancel are nullable.
 */
package com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data.cancel_subscription

import androidx.annotation.Keep

@Keep
data class SubscribeResponse (

    var responseStatusCode: String?,
    var message: String?,
    var subscriptionContractId: String?,
    var operationStatusCode: String?,
    var errorMessage: String?,
    var transactionId: String?,
    var paymentExpiration: String?,
    var directCancel: Boolean

)
