/*
 * Defines fixed state transforms for the verification screen, chosen by mode and shared as four
 * companion instances that callers pass to the view model's reduceState.
 */
package app.verification

class VerificationStateUpdate(
    private val mode: Int
) : Function1<VerificationViewState, VerificationViewState> {

    // Each mode replaces the whole state with a fresh one instead of copying the current state
    override operator fun invoke(
        verificationViewState: VerificationViewState
    ): VerificationViewState {
        // Mode 3, and any value other than 0, 1 or 2, gives the same state as mode 0, with only
        // the verify button enabled. Mode 2 gives the state with all defaults.
        return when (mode) {
            0 -> {
                VerificationViewState(
                    verifyBtnEnable = true
                )
            }

            1 -> {
                VerificationViewState(
                    loading = true
                )
            }

            2 -> {
                VerificationViewState()
            }

            else -> {
                VerificationViewState(
                    verifyBtnEnable = true
                )
            }
        }
    }

    companion object {
        val initialState = VerificationStateUpdate(0)
        val loadingState = VerificationStateUpdate(1)
        val successState = VerificationStateUpdate(2)
        val resetState = VerificationStateUpdate(3)
    }
}
