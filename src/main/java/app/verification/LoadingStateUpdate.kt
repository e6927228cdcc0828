/*
 * Builds a state transform that sets only the loading flag, and copies every other field from the
 * view model's current state instead of from the state it is given.
 */
package app.verification

import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel

class LoadingStateUpdate(
    private val viewModel: VerificationViewModel,
    private val mode: Int
) : Function1<VerificationViewState, VerificationViewState> {

    override operator fun invoke(verificationViewState: VerificationViewState): VerificationViewState {
        // Mode 0 sets loading, and every other mode clears it.
        return when (mode) {
            0 -> {
                viewModel.state.value.copy(
                    loading = true
                )
            }

            else -> {
                viewModel.state.value.copy(
                    loading = false
                )
            }
        }
    }
}
