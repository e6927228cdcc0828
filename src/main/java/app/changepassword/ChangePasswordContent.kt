/*
 * Draws the change-password form, checks its input, and hands it to the ChangePasswordViewModel
 * obtained through Hilt. On entry it asks the view model to load the profile. The state's
 * passwordTitleState then picks one of two modes: true shows an old-password field and submits a
 * ResetPasswordEvent, while false or null hides that field and submits a SetPasswordEvent. The
 * three field values and the two banner messages live in remembered state local to this
 * composable. Side effects from the view model fill those banners or, once a request finishes, pop
 * the navigation back stack.
 */
package app.changepassword

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.mvi.StringResourceMessage
import app.theme.AppTheme
import comments.BackButton
import components.CollectEvents
import components.LoadingButton
import components.MessageBanner
import components.MessageUiModel
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.more.presentation.change_password.ChangePasswordViewModel

/**
 * Shows a field caption in the body style at 14sp, followed by a large spacer, so each caption
 * sits a fixed gap above its TextField.
 */
@Composable
fun ChangePasswordLabel(lable: String) {
    Text(
        text = lable,
        style = AppTheme.typography.bodyStyle.copy(
            color = Color(0xFFE9EAEB),
            fontSize = 14.sp
        )
    )
    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge16))
}

/**
 * navController is used both by the back button and by the FINISHED side effects to leave the
 * screen.
 */
@Composable
fun ChangePasswordScreen(
    model: ChangePasswordViewModel,
    navController: NavHostController,
) {

    // hiltViewModel returns the instance scoped to the current navigation entry, so every
    // recomposition reads from and sends events to the same view model.
    val viewModel = hiltViewModel<ChangePasswordViewModel>()
    // Field values start as null and become strings once typed. The TextFields show null as an
    // empty string, and the checks use isNullOrEmpty, so untouched and cleared fields are treated
    // alike.
    val _oldPassword = remember { mutableStateOf<String?>(null) }
    val _newPassword = remember { mutableStateOf<String?>(null) }
    val _confirmPassword = remember { mutableStateOf<String?>(null) }
    // Holds validation and failure messages, built with the error flag true, for the top banner;
    // null hides that banner.
    val resetPasswordMessageState = remember { mutableStateOf<MessageUiModel?>(null) }
    // Holds the success message, built with the error flag false, for the second banner; onSubmit
    // only clears the other message, never this one.
    val _setPasswordMessageState = remember { mutableStateOf<MessageUiModel?>(null) }
    // Used to turn string resource ids into text, since the MessageUiModel values are built in
    // callbacks rather than through stringResource.
    val context = LocalContext.current

    // A constant key loads the profile (whether the user has a password) once on entry, not again
    // on recomposition.
    LaunchedEffect(null) {
        // Submit here is the load request, not the form submission; the button sends
        // ResetPasswordEvent or SetPasswordEvent instead.
        viewModel.sendEvent(ChangePasswordEvent.Submit)
    }

    // Errors go to resetPasswordMessageState and banners to _setPasswordMessageState; a finished
    // request goes back to the previous screen.
    CollectEvents(viewModel.sideEffectFlow) { effect ->
        when (effect) {
            is StringResourceMessage -> resetPasswordMessageState.value = MessageUiModel(context.getString(effect.resId), true)
            // Both success kinds show the same text, so the banner does not tell a reset apart
            // from a first-time set.
            ChangePasswordEffect.RESET_SUCCESS, ChangePasswordEffect.NEW_PASSWORD_SUCCESS ->
                _setPasswordMessageState.value = MessageUiModel(context.getString(R.string.txt_new_password_set_successfully), false)
            ChangePasswordEffect.RESET_FAILED, ChangePasswordEffect.NEW_PASSWORD_FAILED ->
                resetPasswordMessageState.value = MessageUiModel(context.getString(R.string.something_went_wrong), true)
            // Leaving through popBackStack drops this composition, and with it the remembered
            // fields and messages.
            ChangePasswordEffect.RESET_FINISHED, ChangePasswordEffect.NEW_PASSWORD_FINISHED -> navController.popBackStack()
        }
    }

    // The mode, loading flag and button settings below are all read from state.value while
    // composing.
    val _changePasswordState = viewModel.state
    // A null passwordTitleState counts as false, so the screen is in set mode, without the
    // old-password field, until the state says true.
    val passwordTitleState = _changePasswordState.value.passwordTitleState ?: false

    // Checks run in order and the first failure wins. Example in reset mode: old is "a", new is
    // "b" and confirm is left empty. Old and new pass the emptiness checks, then "b" != "", so the
    // mismatch message shows rather than the complete-all-fields one.
    val onSubmit = {
        if (passwordTitleState) {
            if (_oldPassword.value.isNullOrEmpty()) {
                resetPasswordMessageState.value = MessageUiModel(context.getString(R.string.txt_please_complete_all_fields), true)
            } else if (_newPassword.value.isNullOrEmpty()) {
                resetPasswordMessageState.value = MessageUiModel(context.getString(R.string.txt_please_complete_all_fields), true)
            } else if (_newPassword.value != _confirmPassword.value) {
                resetPasswordMessageState.value = MessageUiModel(context.getString(R.string.txt_confirm_password_not_match), true)
            } else {
                // Clears an earlier message before sending; the request's side effect sets the next
                // one.
                resetPasswordMessageState.value = null
                // Only the old and new passwords are sent; the confirm value has already been
                // checked to equal the new one.
                viewModel.sendEvent(ResetPasswordEvent(_oldPassword.value ?: "", _newPassword.value ?: ""))
            }
        } else {
            // Set mode has no old password, so it checks new and then confirm for emptiness before
            // comparing them.
            if (_newPassword.value.isNullOrEmpty()) {
                resetPasswordMessageState.value = MessageUiModel(context.getString(R.string.txt_please_complete_all_fields), true)
            } else if (_confirmPassword.value.isNullOrEmpty()) {
                resetPasswordMessageState.value = MessageUiModel(context.getString(R.string.txt_please_complete_all_fields), true)
            } else if (_newPassword.value != _confirmPassword.value) {
                resetPasswordMessageState.value = MessageUiModel(context.getString(R.string.txt_confirm_password_not_match), true)
            } else {
                resetPasswordMessageState.value = null
                // Both values go into the event even though they were just found equal.
                viewModel.sendEvent(
                    SetPasswordEvent(
                        _newPassword.value ?: "",
                        _confirmPassword.value ?: ""
                    )
                )
            }
        }
    }

    // Box stacks the scrolling form and the two banners, so the banners overlay the top of the
    // form instead of pushing it down.
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = AppTheme.dimensions.paddingLarge16)) {

        // Scrolling keeps the lower fields and the button reachable when the form is taller than
        // the screen.
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())) {

            BackButton(
                onClick = { navController.popBackStack() }
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(R.string.change_password_title),
                modifier = Modifier.fillMaxWidth(1f),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleStyle.copy(
                    color = Color.White,
                    fontSize = 24.sp
                )
            )

            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingXLarge24))

            // The old-password field exists only in reset mode, matching the extra old-password
            // check in onSubmit.
            if (passwordTitleState) {
                ChangePasswordLabel(stringResource(R.string.old_password))

                // This field has its own container colour, distinct from the two fields below.
                TextField(
                    colors = TextFieldDefaults.colors(focusedContainerColor = Color(0xFF181D27), unfocusedContainerColor = Color(0xFF181D27)),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .clip(RoundedCornerShape(8.dp)),
                    value = _oldPassword.value ?: "",
                    onValueChange = { _oldPassword.value = it },
                    placeholder = { Text(stringResource(R.string.old_password)) },
                    visualTransformation = PasswordVisualTransformation(),
                )
            }

            // This spacer sits outside the if, so set mode still keeps the gap above the
            // new-password caption.
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge16))

            ChangePasswordLabel(stringResource(R.string.new_password))

            TextField(
                colors = TextFieldDefaults.colors(focusedContainerColor = Color(0xFF162129), unfocusedContainerColor = Color(0xFF162129)),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clip(RoundedCornerShape(8.dp)),
                value = _newPassword.value ?: "",
                onValueChange = { _newPassword.value = it },
                placeholder = { Text(stringResource(R.string.new_password)) },
                visualTransformation = PasswordVisualTransformation(),
            )

            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge16))

            ChangePasswordLabel(stringResource(R.string.confirm_password))

            TextField(
                colors = TextFieldDefaults.colors(focusedContainerColor = Color(0xFF162129), unfocusedContainerColor = Color(0xFF162129)),
                value = _confirmPassword.value ?: "",
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clip(RoundedCornerShape(8.dp)),
                onValueChange = { _confirmPassword.value = it },
                placeholder = { Text(stringResource(R.string.confirm_password)) },
                visualTransformation = PasswordVisualTransformation(),
            )

            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingXLarge24))

            // isLoading, enabled and both colours come straight from ChangePasswordState, where
            // only loading can change after construction.
            LoadingButton(
                text = stringResource(R.string.btn_change_password),
                onClick = onSubmit,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(50.dp)
                    .clip(RoundedCornerShape(30.dp)),
                isLoading = _changePasswordState.value.loading,
                enabled = _changePasswordState.value.changePassBtnEnable,
                backgroundColor = _changePasswordState.value.changePassBtnColorEnabled,
                disabledBackgroundColor = _changePasswordState.value.changePassBtnColorDisabled
            )
        }

        // Error banner: centred at the top and padded below the status bar.
        MessageBanner(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.paddingLarge16)
                .windowInsetsPadding(WindowInsets.statusBars)
                .align(Alignment.TopCenter),
            message = resetPasswordMessageState.value
        )
        // Success banner, offset from the top by fixed padding instead of status-bar insets; both
        // banners can show at once because they use separate state.
        MessageBanner(
            modifier = Modifier
                .padding(top = AppTheme.dimensions.paddingXLarge24)
                .align(Alignment.TopCenter),
            message = _setPasswordMessageState.value
        )
    }
}
