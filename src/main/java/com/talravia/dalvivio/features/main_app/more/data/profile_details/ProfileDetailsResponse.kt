/*
 * Holds a user's profile details as one immutable value, with every property nullable so an absent
 * field is simply null, while dateOfBirth, email and gender are typed Any? so they accept values
 * of any type.
 */
package com.talravia.dalvivio.features.main_app.more.data.profile_details

import androidx.annotation.Keep

@Keep
data class ProfileDetailsResponse(
    val countryCode: String?,
    val countryName: String?,
    val dateOfBirth: Any?,
    val email: Any?,
    val facebookConnected: Boolean?,
    val gender: Any?,
    val googleConnected: Boolean?,
    val msisdn: String?,
    val name: String?,
    val paymentDetails: PaymentDetails?,
    val profileBGColor: String?,
    val profileBGName: String?,
    val subscriberId: Int?,
    val userDefaultId: String?,
    val userNotificationStatus: Boolean?,
    val userRefId: String?,
    val userShowCancelBtn: Boolean?,
    val userType: Int?,
    val userpwdStatus: Boolean?

)
