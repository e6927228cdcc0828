/*
 * Being a fun interface, any no-argument lambda can serve as one.
 */
package app.common

/**
 * Exit of the phone verification screen, called when the Google Pay flow it starts is dismissed.
 */
fun interface VerificationCallbacks {
    operator fun invoke()
}
