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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.common.AppButton
import app.common.CollectSideEffects
import app.components.AppTextField
import app.components.BackButton
import app.home.ui.LoadingIndicator
import app.compose.ComposeHelpers
import app.handlers.SideEffectHandler
import app.message.SubmitMessage
import app.message.SubmitMessageBanner
import app.theme.AppTheme
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.more.presentation.change_password.ChangePasswordViewModel

/**
 * Shows a label with a default-padding gap below it so the field beneath sits apart from it.
 */
@Composable
fun ChangePasswordLabel(lable: String) {
    Text(
        text = lable,
        style = AppTheme.typography.bodyMedium.copy(
            color = Color(0xFFE9EAEB),
            fontSize = 14.sp
        )
    )
    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
}

@Composable
fun ChangePasswordScreen(
    model: ChangePasswordViewModel,
    navController: NavHostController,
) {

    // Takes the view model from Hilt, so the model parameter passed in goes unused here.
    val viewModel = hiltViewModel<ChangePasswordViewModel>()
    // Null means the field was never touched; the checks below treat null and empty the same way.
    val _oldPassword = remember { mutableStateOf<String?>(null) }
    val _newPassword = remember { mutableStateOf<String?>(null) }
    val _confirmPassword = remember { mutableStateOf<String?>(null) }
    val resetPasswordMessageState = remember { mutableStateOf<LoadingIndicator?>(null) }
    val _setPasswordMessageState = remember { mutableStateOf<LoadingIndicator?>(null) }
    val context = LocalContext.current

    // A constant key runs initialData once on entry, not again on recomposition.
    LaunchedEffect(null) {
        viewModel.initialData()
    }

    // Errors go to resetPasswordMessageState and banners to _setPasswordMessageState, so the
    // handler needs both.
    CollectSideEffects(viewModel.sideEffectFlow, SideEffectHandler.create(context, navController, resetPasswordMessageState, _setPasswordMessageState))

    val _changePasswordState = viewModel.state
    // A null title state counts as false, giving the set-password flow with no old-password field.
    val passwordTitleState = _changePasswordState.value.passwordTitleState ?: false

    // Checks run in order and stop at the first failure, so the user sees one error at a time.
    val onSubmit = {
        if (passwordTitleState) {
            if (_oldPassword.value.isNullOrEmpty()) {
                ComposeHelpers.showError(context.getString(R.string.txt_please_complete_all_fields), true, resetPasswordMessageState)
            } else if (_newPassword.value.isNullOrEmpty()) {
                ComposeHelpers.showError(context.getString(R.string.txt_please_complete_all_fields), true, resetPasswordMessageState)
            } else if (_newPassword.value != _confirmPassword.value) {
                ComposeHelpers.showError(context.getString(R.string.txt_confirm_password_not_match),true, resetPasswordMessageState)
            } else {
                // Shows the loading indicator before sending, so the user has feedback until a
                // side effect replaces it.
                resetPasswordMessageState.value = LoadingIndicator()
                // The fallbacks never apply, because the checks above already ruled out null.
                viewModel.sendEvent(ResetPasswordEvent(_oldPassword.value ?: "", _newPassword.value ?: ""))
            }
        } else {
            // Both fields must be non-empty before they are compared, so two empty fields report
            // missing input, not a match.
            if (_newPassword.value.isNullOrEmpty()) {
                // Errors from the set-password flow still go to the reset message state.
                ComposeHelpers.showError(context.getString(R.string.txt_please_complete_all_fields),true, resetPasswordMessageState)
            } else if (_confirmPassword.value.isNullOrEmpty()) {
                ComposeHelpers.showError(context.getString(R.string.txt_please_complete_all_fields),true, resetPasswordMessageState)
            } else if (_newPassword.value != _confirmPassword.value) {
                ComposeHelpers.showError(context.getString(R.string.txt_confirm_password_not_match),true, resetPasswordMessageState)
            } else {
                resetPasswordMessageState.value = LoadingIndicator()
                viewModel.sendEvent(
                    SetPasswordEvent(
                        _newPassword.value ?: "",
                        _confirmPassword.value ?: ""
                    )
                )
            }
        }
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = AppTheme.dimensions.paddingDefault)) {

        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())) {

            BackButton(
                onClick = { navController.popBackStack() },
                size = 30.dp
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(R.string.change_password_title),
                modifier = Modifier.fillMaxWidth(1f),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleMedium.copy(
                    color = Color.White,
                    fontSize = 24.sp
                )
            )

            Spacer(modifier = Modifier.height(AppTheme.dimensions.sectionSpacing))

            // The old-password field exists only in the reset flow; its spacer below is always
            // drawn.
            if (passwordTitleState) {
                ChangePasswordLabel(stringResource(R.string.old_password))

                AppTextField(
                    colors = Color(0xFF181D27),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .clip(RoundedCornerShape(8.dp)),
                    value = _oldPassword.value ?: "",
                    onValueChange = { _oldPassword.value = it },
                    placeholder = stringResource(R.string.old_password),
                )
            }

            Spacer(modifier = Modifier.height(AppTheme.dimensions.fieldSpacing))

            ChangePasswordLabel(stringResource(R.string.new_password))

            AppTextField(
                colors = Color(0xFF162129),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clip(RoundedCornerShape(8.dp)),
                value = _newPassword.value ?: "",
                onValueChange = { _newPassword.value = it },
                placeholder = stringResource(R.string.new_password),
            )

            Spacer(modifier = Modifier.height(AppTheme.dimensions.fieldSpacing))

            ChangePasswordLabel(stringResource(R.string.confirm_password))

            AppTextField(
                colors = Color(0xFF162129),
                value = _confirmPassword.value ?: "",
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clip(RoundedCornerShape(8.dp)),
                onValueChange = { _confirmPassword.value = it },
                placeholder = stringResource(R.string.confirm_password),
            )

            Spacer(modifier = Modifier.height(AppTheme.dimensions.sectionSpacing))

            // The button takes its loading flag, enabled flag and colours from state, and onSubmit
            // does all the checks.
            AppButton(
                text = stringResource(R.string.btn_change_password),
                onClick = onSubmit,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(50.dp)
                    .clip(RoundedCornerShape(30.dp)),
                loading = _changePasswordState.value.loading,
                textStyle = AppTheme.typography.titleMedium,
                enabled = _changePasswordState.value.changePassBtnEnable,
                colorEnabled = _changePasswordState.value.changePassBtnColorEnabled,
                colorDisabled = _changePasswordState.value.changePassBtnColorDisabled
            )
        }

        // Sits after the Column, so it is drawn over the form at the top, below the status bar.
        SubmitMessage(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.paddingDefault)
                .windowInsetsPadding(WindowInsets.statusBars)
                .align(Alignment.TopCenter),
            message = resetPasswordMessageState.value
        )
        SubmitMessageBanner(
            modifier = Modifier
                .padding(top = AppTheme.dimensions.sectionSpacing)
                .align(Alignment.TopCenter),
            message = _setPasswordMessageState.value
        )
    }
}
