/*
 * Verification event that holds an optional code in opt, a phone number and a geolocation string.
 */
package app.verification

data class ClickVerifyWithOtpChangePass(
    val opt: String?,
    val phoneNumber: String,
    val geoLocation: String
    ) : VerificationEvent() {
}
