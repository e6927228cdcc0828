package app.changepassword

import app.compose.lambdas.StateUpdateLambda
import com.talravia.dalvivio.features.main_app.more.presentation.change_password.ChangePasswordViewModel
import kotlin.jvm.internal.Ref

/**
 * kind picks the branch: 0 updates state, 1 handles a reset result, and any other value handles a
 * set-password result.
 */
class ErrorHandler(
    private val viewModel: ChangePasswordViewModel,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val kind: Int
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (kind) {
            0 -> {
                // Passes the shared result holder to the state update, so it reads whatever was
                // last stored there.
                viewModel.reduceState(StateUpdateLambda(resultRef, 8))
            }
            1 -> {
                // A null first argument passes no job or context to launchWithJob.
                viewModel.launchWithJob(
                    null,
                    ResetPasswordResultHandler(resultRef, viewModel, null)
                )
            }
            else -> {
                viewModel.launchWithJob(
                    null,
                    SetNewPasswordResultHandler(resultRef, viewModel, null)
                )
            }
        }
    }
}
