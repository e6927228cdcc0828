/*
 * Body of the profile edit call; any field may be null, msisdn included.
 */
package com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.Response_Requests

import androidx.annotation.Keep

@Keep
data class EditProfileRequest(
    val countryCode: String?,
    val countryName: String?,
    val msisdn: String?,
    val name: String?,
    val profileBGColor: String?
)
