/*
 * Carries a profile's name, background colour and background name, each possibly null.
 */
package com.talravia.dalvivio.features.main_app.data.responses

import androidx.annotation.Keep

@Keep
data class UserImageDetails(
    val name: String?,
    val profileBGColor: String?,
    val profileBGName: String?
)
