/*
 * In the payment-details request body, msisdn and userName both default to null.
 */
package com.talravia.dalvivio.features.subscription.data.body

import androidx.annotation.Keep

@Keep
data class GetPaymentStatusRequest(
    val msisdn: String? = null,
    val userName: String? = null

)
