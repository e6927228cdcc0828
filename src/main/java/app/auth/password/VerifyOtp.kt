/*
 * Password event carrying a code, number, location, new password and subscriber id.
 */
package app.auth.password

data class VerifyOtp(
        val otp: String?,
        val phoneNumber: String,
        val geoLocation: String,
        val newPassword: String,
        val subscriberId: String
) : PasswordEvent()
