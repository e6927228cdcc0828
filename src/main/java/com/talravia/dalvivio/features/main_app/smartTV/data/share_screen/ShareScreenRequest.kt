/*
 * Request payload pairing a pin code with a subscriber id.
 */
package com.talravia.dalvivio.features.main_app.smartTV.data.share_screen

import androidx.annotation.Keep

@Keep
data class ShareScreenRequest(
    val pinCode : String,
    val subscriberId :Int
)
