package app.auth.password

import com.talravia.dalvivio.base.ViewEvent

/**
 * Events of the password screen, handled by PasswordViewModel.
 */
abstract class PasswordEvent : ViewEvent

/**
 * Sign-in with a new password: phone and countryCode carry the password and its confirmation,
 * which must match before a PIN is sent to mobilePhone.
 */
data class LoginByPasswordEvent(
    val phone: String,
    val countryCode: String,
    val mobilePhone: String,
    val source: String
) : PasswordEvent()

/**
 * The one-time code typed on the password screen; only four characters are accepted.
 */
data class VerifyOtp(val otp: String) : PasswordEvent()

/**
 * Sets the password of the user with this subscriber id; the id must be a number.
 */
data class SetPassword(val subscriberId: String) : PasswordEvent()

/**
 * Asks for a sign-in PIN for a user who has a password, by phone, geo location and country code.
 */
data class LoginByOtpGeneratePin(
    val phoneNumber: String,
    val geoLocation: String,
    val countryCode: String
) : PasswordEvent()

/**
 * Asks for a password reset for this phone; a blank phone sends no request.
 */
data class ResetPasswordPhoneInput(
    val phoneNumber: String,
    val geoLocation: String,
    val countryCode: String
) : PasswordEvent()
