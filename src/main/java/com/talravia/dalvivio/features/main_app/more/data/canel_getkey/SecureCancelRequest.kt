/*
 * Request body for a secure cancel; pinCode may be null and source has a fixed default.
 */
package com.talravia.dalvivio.features.main_app.more.data.canel_getkey

import androidx.annotation.Keep

@Keep
data class SecureCancelRequest(
    val key: String,
    val lang: String,
    val msisdn: String,
    val pinCode: String?,
    val subscriberId: String,
    val source: String = "cancel_mobile_android"
)
