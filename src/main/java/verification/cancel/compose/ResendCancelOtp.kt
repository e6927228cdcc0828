/*
 * Verify-cancel event carrying one hash key; events with equal keys are equal.
 */
package verification.cancel.compose

data class ResendCancelOtp(val hashKey: String): VerifyCancelEvent()
