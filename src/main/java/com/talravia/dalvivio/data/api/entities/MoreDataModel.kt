/*
 * Carries the profile and account details that Gson maps from the JSON keys named in each
 * @SerializedName, with paymentDetails nested as its own object.
 */
package com.talravia.dalvivio.data.api.entities

import com.google.gson.annotations.SerializedName

data class MoreDataModel(
    @SerializedName("countryCode")
    var countryCode: String,
    @SerializedName("countryName")
    var countryName: String,
    @SerializedName("dateOfBirth")
    var dateOfBirth: Any,
    @SerializedName("email")
    var email: String?,
    @SerializedName("gender")
    var gender: Any,
    @SerializedName("msisdn")
    var msisdn: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("profileBGColor")
    var profileBGColor: String?,
    @SerializedName("paymentDetails")
    var paymentDetails: PaymentDetails,
    @SerializedName("subscriberId")
    var subscriberId: Int,
    @SerializedName("userType")
    var userType: Int,
    @SerializedName("googleConnected")
    var googleConnected: Boolean,
    @SerializedName("facebookConnected")
    var facebookConnected: Boolean,
    @SerializedName("userNotificationStatus")
    var userNotificationStatus: Boolean

)
