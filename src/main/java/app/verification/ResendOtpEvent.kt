package app.verification

/**
 * The resend link of the verification screen: asks for a new one-time code for the number, in
 * its geo location.
 */
data class ResendOtpEvent(val phoneNumber: String, val geoLocation: String) : VerificationEvent()
