/*
 * Response body holding a hashKey and a hashName, both of which may be null.
 */
package com.talravia.dalvivio.features.main_app.more.data.canel_getkey

import androidx.annotation.Keep

@Keep
data class CancelGetKeyResponse(
    val hashKey: String?,
    val hashName: String?
)
