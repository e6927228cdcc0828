/*
 * Carries a user's status answer: old-user and password flags, a status text and subscriber id.
 */
package com.talravia.dalvivio.data.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserStatusResponse(
    @SerializedName("isOldUser")
    val isOldUser: Boolean,
    @SerializedName("havePassword")
    val havePassword: Boolean,
    val userStatus: String,
    val subscriberId: Int
)
