/*
 * View event holding a phone number, geo location and country code.
 */
package app.auth

data class AuthV2(val phoneNumber: String, val geoLocation: String, val countryCode: String) : AuthViewEvent()
