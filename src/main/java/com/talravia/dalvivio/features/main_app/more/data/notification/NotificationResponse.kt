/*
 * Holds a notification reply in which every field may be null and only message can be reassigned.
 */
package com.talravia.dalvivio.features.main_app.more.data.notification

import androidx.annotation.Keep

@Keep
data class NotificationResponse(
    var message: String?,
    val subscriberId: String?,
    val result: String?,
    val payload: String?,
    val code: Int?,
    val paymentExpiration: String?,
)
