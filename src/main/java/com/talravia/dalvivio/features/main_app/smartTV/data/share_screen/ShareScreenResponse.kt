/*
 * Share-screen reply whose fields are all nullable, so callers must handle missing values.
 */
package com.talravia.dalvivio.features.main_app.smartTV.data.share_screen

import androidx.annotation.Keep

@Keep
data class ShareScreenResponse(
    val status_code :String?,
    val message :String?,
    val check :Boolean?
)
