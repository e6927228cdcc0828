/*
 * Response model holding six nullable fields, with message the only mutable one.
 */
package com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data.cancel_subscription

import androidx.annotation.Keep

@Keep
class DeleteResponse (
    var message: String?,
    val subscriberId: String?,
    val result: String?,
    val payload: String?,
    val code: Int?,
    val paymentExpiration: String?,
)
