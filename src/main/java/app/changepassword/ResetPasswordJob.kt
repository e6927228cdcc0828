/*
 * Sends a reset-password request for the given email and token through the view model's API
 * service. It stores the raw response in the shared holder for ResetPasswordResultHandler, which
 * must run after execute.
 */
package app.changepassword

import com.talravia.dalvivio.features.main_app.more.data.MoreApiService
import com.talravia.dalvivio.features.main_app.more.data.reset_password.ResetPasswordRequest
import com.talravia.dalvivio.features.main_app.more.presentation.change_password.ChangePasswordViewModel

class ResetPasswordJob(
    private val resultHolder: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val viewModel: ChangePasswordViewModel,
    private val email: String,
    private val token: String,
) {
    suspend fun execute() {
        val request = ResetPasswordRequest(email, token)
        // Without a stored user, id 0 is sent.
        val userId = viewModel.preferences.getUser()?.id ?: 0
        resultHolder.element = (viewModel.crashReporter.b as MoreApiService).resetPassword(userId, request)
    }
}
