/*
 * Sends the new password for the stored user's id through the view model's API service. It leaves
 * the raw response in the shared holder for SetNewPasswordResultHandler, which must run
 * afterwards.
 */
package app.changepassword

import app.auth.request.SetPasswordInput
import com.talravia.dalvivio.features.main_app.more.data.MoreApiService
import com.talravia.dalvivio.features.main_app.more.presentation.change_password.ChangePasswordViewModel

class SetNewPasswordJob(
    private val resultHolder: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val viewModel: ChangePasswordViewModel,
    private val newPassword: String,
) {
    suspend fun execute() {
        val request = SetPasswordInput(newPassword)
        // Falls back to id 0 when no user is stored.
        val userId = viewModel.preferences.getUser()?.id ?: 0
        resultHolder.element = (viewModel.crashReporter.b as MoreApiService).setNewPassword(userId, request)
    }
}
