/*
 * Verification event that carries an optional code, a phone number and a geolocation string.
 */
package app.verification

data class ClickVerifyWithOtp(
    val otp: String?,
    val phoneNumber: String,
    val geoLocation: String
) : VerificationEvent()
