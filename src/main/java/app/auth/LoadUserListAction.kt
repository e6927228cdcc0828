/*
 * Fetches the user list with the stored auth token through the view model's repository, then hands
 * it to the view model as a PasswordTerminalAction with code 1.
 */
package app.auth

import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel

class LoadUserListAction(
    private val viewModel: AuthViewModel
) {

    suspend operator fun invoke() {

        val userList = viewModel.authRepository.fetchUserList(
            viewModel.preferencesHelper.getAuthToken()
        )

        viewModel.reduceState(
            PasswordTerminalAction(
                viewModel,
                userList,
                1
            )
        )
    }
}
