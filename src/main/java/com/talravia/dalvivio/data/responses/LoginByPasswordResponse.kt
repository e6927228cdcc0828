package com.talravia.dalvivio.data.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Non-null fields such as msisdn can still end up null if Gson finds them missing in the JSON.
 */
@Keep
data class LoginByPasswordResponse(
    @SerializedName("subscriberId") val subscriberId : Int?,
    @SerializedName("errorMessageEn") val errorMessageEn: String?,
    @SerializedName("errorMessageAr") val errorMessageAr: String?,
    @SerializedName("paymentStatus") val paymentStatus: Boolean?,
    @SerializedName("oldUser") val oldUser: Boolean?,
    @SerializedName("paymentExpiration") val paymentExpiration: String?,
    @SerializedName("operatorCode") val operatorCode: String,
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("token") val token: String?,
    @SerializedName("validUserCredentials") val validUserCredentials: Boolean,
    @SerializedName("isDalvivioPlus") val isDalvivioPlus: Boolean
) {
    /**
     * Arabic message only for exactly "ar"; any other language gets English. A null paymentStatus
     * becomes false and a null subscriberId becomes -1. The answer carries no challenges, code or
     * token validity period, so those are null and 0; oldUser gives the user type "old" or "new".
     */
    fun toUserResponse(language: String) : UserResponse {
        return UserResponse(
            message = if (language == "ar") this.errorMessageAr
            else this.errorMessageEn,
            result = if (validUserCredentials) "success"
            else "failure",
            msisdn = this.msisdn,
            operatorCode = this.operatorCode,
            paymentExpiration = this.paymentExpiration,
            paymentStatus = this.paymentStatus ?: false,
            subscriberId = this.subscriberId ?: -1,
            isDalvivioPlus = this.isDalvivioPlus,
            challenges = null,
            code = null,
            token = this.token?.let { Token(it, 0) },
            userType = this.oldUser?.let { if (it) "old" else "new" }
        )
    }
}
