/*
 * Verify-cancel event carrying a pin code and a hash key; equal fields mean equal events.
 */
package verification.cancel.compose

data class VerifyCancelSubscription(val pinCode: String, val hashKey: String) : VerifyCancelEvent()
