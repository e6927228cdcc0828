/*
 * Pairs a subscriber and device ID with an integer status, with no nullable fields.
 */
package com.talravia.dalvivio.features.main_app.more.data.notification

import androidx.annotation.Keep

@Keep
data class NotificationStatus(
    val subscriberId: String,
    val status: Int,
    val uniqueDeviceId: String
)
