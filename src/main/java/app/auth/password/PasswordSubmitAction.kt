/*
 * Validates a new password against its confirmation and, when both are filled in and equal, sends
 * a ChangePassword event carrying them along with the optional first name, last name and email.
 * Any failed check goes through showError with the shared loading state and returns before an
 * event is sent. After sending, it applies the keyboard visibility held in the UI state to the
 * view.
 */
package app.auth.password

import Q.Z_2
import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.utils.extensions.keyboardVisibility
import app.compose.showError
import app.home.ui.LoadingIndicator

/**
 * Implements () -> Unit, so an instance can be passed wherever a click callback is expected; the
 * field states are read when it is invoked, not when it is built.
 */
class PasswordSubmitAction(
    private val uiState: Z_2<PasswordUiState>,
    private val context: Context,
    private val view: View,
    private val passwordFieldState: MutableState<String?>,
    private val passwordConfirmationFieldState: MutableState<String?>,
    private val loading: MutableState<LoadingIndicator>,
    private val viewModel: PasswordViewModel,
    private val firstName: String?,
    private val lastName: String?,
    private val email: String?
) : () -> Unit {

    override fun invoke() {
        val passwordValue = passwordFieldState.value
        val passwordConfirmationValue = passwordConfirmationFieldState.value

        // A null or empty value in either field returns here, so the match check below only ever
        // compares two non-empty strings.
        if (passwordValue.isNullOrEmpty() || passwordConfirmationValue.isNullOrEmpty()) {
            val errorMessage = context.getString(R.string.required_field)
            showError(errorMessage, true, loading)
            return
        }

        // The comparison is exact and case-sensitive: "secret" against "Secret" fails and shows
        // the must-match message.
        if (passwordValue != passwordConfirmationValue) {
            val errorMessage = context.getString(R.string.error_passwords_must_match)
            showError(errorMessage, true, loading)
            return
        }

        // Update loading state to show loading indicator
        loading.value = LoadingIndicator()

        // Call ViewModel to change password

        viewModel.sendEvent(
            PasswordEvent.ChangePassword(passwordValue ?: "", passwordConfirmationValue ?: "", firstName ?: "", lastName ?: "", email ?: "")
        )

        // Apply keyboard visibility from the UI state

        view.keyboardVisibility(uiState.value.isKeyboardVisible)
    }
}
