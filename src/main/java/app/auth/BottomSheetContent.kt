/*
 * Switches the bottom sheet between password, verification, forgot-password and reset-password
 * steps according to screenState, which the caller owns and each step's callbacks write. Password
 * entry and reset submission move on to verification, and forgot-password moves on to reset.
 * emailState, codeState and showError are also caller-owned, so a value set in one step, such as
 * the reset code, reaches later steps through them.
 */
package app.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.password.ForgotPasswordScreen
import app.auth.password.PasswordMode
import app.auth.password.PasswordScreen
import app.auth.password.ResetPasswordScreen
import app.verification.VerificationScreen

@Composable
fun ColumnScope.BottomSheetContent(
    mode: PasswordMode?,
    prompt: String?,
    helper: String,
    promptHint: String,
    onPromptClick: () -> Unit,
    screenState: MutableState<AuthV2State>,
    emailState: MutableState<String>,
    onCheckClick: (String) -> Unit,
    codeState: MutableState<String>,
    errorText: String,
    showError: MutableState<Boolean>
) {
    // Navigation-bar and keyboard insets keep the fields above the system bars and the soft
    // keyboard.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        // Any state not named below falls to the empty else branch and renders a blank column.
        when (screenState.value) {
            AuthV2State.PASSWORD -> {
                // Receives whatever code forgot-password last stored in codeState. On check, the
                // value is stored and the step switched to verification before the caller's
                // onCheckClick runs, so the caller already sees the new state.
                PasswordScreen(
                    mode = mode,
                    code = codeState.value,
                    prompt = prompt,
                    helper = helper,
                    promptHint = promptHint,
                    onBack = { onPromptClick() },
                    onCheckClick = { value ->
                        emailState.value = value
                        screenState.value = AuthV2State.VERIFICATION
                        onCheckClick(value)
                    },
                    onForgotPassword = { screenState.value = AuthV2State.FORGOT_PASSWORD },
                    onVerifyWithCode = { screenState.value = AuthV2State.VERIFICATION }
                )
            }
            AuthV2State.VERIFICATION -> {
                // The mode is compared by its string form, so a null mode gives "null":
                // hasPassword is false and isNewUser true. Attempts and the countdown are fixed
                // here at 4 and 30 seconds.
                VerificationScreen(
                    code = codeState.value,
                    prompt = prompt ?: "",
                    email = emailState.value,
                    hasPassword = mode.toString() == "HAVE_PASSWORD",
                    isNewUser = mode.toString() != "HAVE_PASSWORD",
                    isError = showError.value,
                    onBack = { onPromptClick() },
                    attempts = 4,
                    durationSeconds = 30,
                    promptHint = promptHint
                )
            }
            AuthV2State.FORGOT_PASSWORD -> {
                // The submitted code goes into codeState before the switch to reset, so later
                // password and verification steps receive it.
                ForgotPasswordScreen(
                    onSubmit = { code ->
                        codeState.value = code
                        screenState.value = AuthV2State.RESET_PASSWORD
                    }
                )
            }
            AuthV2State.RESET_PASSWORD -> {
                // Submitting overwrites emailState and clears showError, so verification opens
                // with the new value and no stale error.
                ResetPasswordScreen(
                    errorText = errorText,
                    prompt = prompt,
                    helper = helper,
                    promptHint = promptHint,
                    onSubmit = { value ->
                        emailState.value = value
                        showError.value = false
                        screenState.value = AuthV2State.VERIFICATION
                    }
                )
            }
            else -> {}
        }
    }
}
