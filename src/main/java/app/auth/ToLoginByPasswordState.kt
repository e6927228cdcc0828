/*
 * Effect carrying login details, a password flag and an optional subscriber id.
 */
package app.auth

data class ToLoginByPasswordState(val phoneNumber: String, val geoLocation: String, val countryCode: String,
                                  val havePassword: Boolean, val subscriberId: String?) : AuthEffect()
