/*
 * Holds fixed lambdas that return Unit or one of two VerifyCancelID values.
 */
package verification.cancel.compose

object VerifyCancelProviders {
    val unitProvider: Function0<Unit> = { Unit }

    val firstProvider: Function0<VerifyCancelID> = { VerifyCancelID.first }

    val secondProvider: Function0<VerifyCancelID> = { VerifyCancelID.second }
}
