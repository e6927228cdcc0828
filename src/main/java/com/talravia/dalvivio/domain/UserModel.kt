package com.talravia.dalvivio.domain

import androidx.annotation.Keep
import com.talravia.dalvivio.data.responses.UserResponse

/**
 * Kept from shrinking so reflection-based storage can still read its fields; paymentExpiration is
 * the only mutable field.
 */
@Keep
data class UserModel(
    val id: Int,
    val phone: String?,
    val geoLocation: String,
    val operatorCode: String?,
    var paymentExpiration: String?, // Make this var to allow updates
    val paymentStatus: Boolean,
    val userType: String,
    val isDalvivioPlus: Boolean,
    val isCompleteProfile: Boolean = false,
    val isCreditCard: Boolean? = false,
) {
    /**
     * Valid only when id is not -1 and both phone and operatorCode are non-blank; a default
     * placeholder user with id -1 fails this check.
     */
    fun isValidUser(): Boolean {
        return !(id == -1 || phone.isNullOrBlank() || operatorCode.isNullOrBlank())
    }
}

/**
 * The stored user of a sign-in answer: the subscriber id, the number and the operator, in the given
 * geo location; a missing user type is stored empty.
 */
fun toUserModel(response: UserResponse, geoLocation: String?): UserModel? = UserModel(
    id = response.subscriberId,
    phone = response.msisdn,
    geoLocation = geoLocation ?: "",
    operatorCode = response.operatorCode,
    paymentExpiration = response.paymentExpiration,
    paymentStatus = response.paymentStatus,
    userType = response.userType ?: "",
    isDalvivioPlus = response.isDalvivioPlus
)
