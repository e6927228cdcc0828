/*
 * Reply of the profile edit call, holding one nullable result string.
 */
package com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.Response_Requests

import androidx.annotation.Keep

@Keep
data class EditProfileResponse(
    val result: String?
)
