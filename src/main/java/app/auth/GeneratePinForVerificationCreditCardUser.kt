/*
 * View event holding a phone number and geo location.
 */
package app.auth

data class GeneratePinForVerificationCreditCardUser(val phoneNumber: String, val geoLocation: String) : AuthViewEvent()
