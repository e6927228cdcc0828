/*
 * Loads the profile details for the stored user and puts the result into resultHolder.element
 * instead of returning it, so a caller sharing the same Ref reads it once invoke completes.
 */
package app.changepassword

import com.talravia.dalvivio.features.main_app.more.data.MoreApiService
import com.talravia.dalvivio.features.main_app.more.presentation.change_password.ChangePasswordViewModel
import kotlin.jvm.internal.Ref

class ProfileFetchCoroutine(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val viewModel: ChangePasswordViewModel
) {

    suspend fun invoke() {
        // Falls back to user id 0 when no user is stored
        val userId = viewModel.preferences.getUser()?.id ?: 0
        resultHolder.element = (viewModel.crashReporter.b as MoreApiService).profileDetails(userId)
    }
}
