package app.auth

/**
 * Effect telling the auth screen that the server knows no account with this phone number.
 */
data class PhoneNotRegistered(val phoneNumber: String) : AuthEffect()
