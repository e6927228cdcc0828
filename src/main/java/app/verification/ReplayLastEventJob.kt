/*
 * Sends the view model's lastEvent through sendEvent again, which repeats the previous action.
 */
package app.verification

import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel

class ReplayLastEventJob(
    private val viewModel: VerificationViewModel
) {
    suspend operator fun invoke() {
        viewModel.sendEvent(viewModel.lastEvent)
    }
}
