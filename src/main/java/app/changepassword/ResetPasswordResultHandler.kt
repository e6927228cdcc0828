/*
 * Reads what ResetPasswordJob left in the shared holder and turns it into view-model side effects.
 * A "success" result emits RESET_SUCCESS, then RESET_FINISHED 1.5 s later. A null response or any
 * other result emits RESET_FAILED.
 */
package app.changepassword

import com.talravia.dalvivio.features.main_app.more.data.reset_password.ResetPasswordResponse
import com.talravia.dalvivio.features.main_app.more.presentation.change_password.ChangePasswordViewModel
import kotlinx.coroutines.delay

class ResetPasswordResultHandler(
    private val responseHolder: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val viewModel: ChangePasswordViewModel,
) {
    suspend fun execute() {
        // The cast throws if the holder has a non-null value of another type.
        val response = responseHolder.element as ResetPasswordResponse?
        if (response?.result == "success") {
            viewModel.sendSideEffect { ChangePasswordEffect.RESET_SUCCESS }
            delay(1500L)
            viewModel.sendSideEffect { ChangePasswordEffect.RESET_FINISHED }
        } else {
            viewModel.sendSideEffect { ChangePasswordEffect.RESET_FAILED }
        }
    }
}
