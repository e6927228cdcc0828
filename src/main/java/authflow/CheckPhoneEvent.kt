package authflow

import app.auth.AuthViewEvent

/**
 * View event asking whether the phone number belongs to a known user; the number may be null.
 */
data class CheckPhoneEvent(val phoneNumber: String?) : AuthViewEvent()
