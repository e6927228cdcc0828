/*
 * Reads what SetNewPasswordJob stored and maps it to view-model side effects. A "success" result
 * emits NEW_PASSWORD_SUCCESS, then NEW_PASSWORD_FINISHED one second later. A null response or any
 * other result emits NEW_PASSWORD_FAILED.
 */
package app.changepassword

import com.talravia.dalvivio.features.authentication.data.NewPasswordResponse
import com.talravia.dalvivio.features.main_app.more.presentation.change_password.ChangePasswordViewModel
import kotlinx.coroutines.delay

class SetNewPasswordResultHandler(
    private val responseHolder: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val viewModel: ChangePasswordViewModel,
) {
    suspend fun execute() {
        val response = responseHolder.element as NewPasswordResponse?
        if (response != null && response.result == "success") {
            viewModel.sendSideEffect { ChangePasswordEffect.NEW_PASSWORD_SUCCESS }
            // The suspending delay holds back the finished effect for 1000 ms after the success
            // effect.
            delay(1000L)
            viewModel.sendSideEffect { ChangePasswordEffect.NEW_PASSWORD_FINISHED }
        } else {
            viewModel.sendSideEffect { ChangePasswordEffect.NEW_PASSWORD_FAILED }
        }
    }
}
