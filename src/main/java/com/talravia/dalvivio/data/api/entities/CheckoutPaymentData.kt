/*
 * Request body for a checkout payment, mapped by Moshi; the secure3D property travels under the
 * JSON key "3ds".
 */
package com.talravia.dalvivio.data.api.entities

import com.squareup.moshi.Json

data class CheckoutPaymentData (
    var amount: Int,
    var payment_type: String,
    var currency: String,
    var source: Source,
    @Json(name="3ds")
    var secure3D:Secure3D
)
