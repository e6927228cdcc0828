/*
 * Builds the password step as one item of a lazy list, with the heading, fields, links and button
 * chosen by the PasswordMode. The caller owns the password, confirmation and error-message
 * MutableState holders. The fields write to them on each keystroke, and the submit button reads
 * and validates them. A button click checks the entries, sets or clears the shared message, and
 * turns the entries into a PasswordViewModel event. Loading, keyboard visibility and button
 * enablement come back through the read-only PasswordState.
 */
package app.auth.password

import android.content.Context
import android.view.View

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.utils.extensions.keyboardVisibility

import app.theme.AppTheme
import components.MessageUiModel
import passwordflow.SubmitPasswordEvent
import app.home.ui.PasswordField
import common.PrimaryButton

/**
 * Password screen content, added as a single item of the enclosing lazy list.
 */
fun LazyListScope.PasswordScreenContent(
    mode: PasswordMode,
    onBack: () -> Unit,
    state: androidx.compose.runtime.State<PasswordState>,
    passwordState: MutableState<String?>,
    newPasswordState: MutableState<MessageUiModel?>,
    confirmPasswordState: MutableState<String?>,
    context: Context,
    viewModel: PasswordViewModel,
    phoneNumber: String?,
    geoLocation: String?,
    otp: String?,
    subscriberId: String?,
    view: View,
    onSubmit: () -> Unit
) {
    // All the controls sit in one item, so the list treats the whole form as a single entry.
    item {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The heading follows the mode: HAVE_PASSWORD asks for the existing password, and
            // every other mode asks to create a new one.
            Text(
                text = if (mode == PasswordMode.HAVE_PASSWORD) stringResource(R.string.write_password) else stringResource(
                    R.string.create_new_password
                ),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.titleStyle.copy(
                    color = Color(
                        0xFFE9EAEB
                    ), fontSize = 24.sp, lineHeight = 32.sp
                ),
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge16))

            Text(
                text = stringResource(R.string.password_description),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFE9EAEB),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.bodyStyle.copy(fontSize = AppTheme.dimensions.textSizeMedium14)
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium8))

            // This field writes passwordState on each keystroke and shows a null value as empty
            // text. Its error flag and text come from the shared message only outside
            // NEW_PASSWORD, because in that mode the confirmation field shows the message instead.
            // Comparing the nullable result with true turns the NEW_PASSWORD null into false.
            PasswordField(
                value = passwordState.value ?: "",
                onValueChange = { passwordState.value = it },
                label = stringResource(id = R.string.write_password),
                modifier = Modifier.fillMaxWidth(),
                containerColor = Color(0xFF0D0D19),
                isError = (if (mode != PasswordMode.NEW_PASSWORD) newPasswordState.value?.message != null else null) == true,
                errorText = if (mode != PasswordMode.NEW_PASSWORD) newPasswordState.value?.message else null
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium8))

            // Only NEW_PASSWORD adds a confirmation field; the other modes get a single underlined
            // link instead.
            if (mode == PasswordMode.NEW_PASSWORD) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.confirm_password_description),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFFE9EAEB),
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.bodyStyle.copy(fontSize = AppTheme.dimensions.textSizeMedium14)
                    )
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium8))

                    // The border and the error flag compare the raw values, so they can disagree.
                    // With the password "abc1" and an untouched confirmation (null), the values
                    // differ and the border turns red, but isError stays false because the
                    // confirmation length counts as 0. After typing "abc", both turn on, and the
                    // error text shows whatever message the button last stored.
                    PasswordField(
                        value = confirmPasswordState.value ?: "",
                        onValueChange = { confirmPasswordState.value = it },
                        label = stringResource(id = R.string.password_repeat),
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                1.dp,
                                if (confirmPasswordState.value != passwordState.value) Color.Red else Color(0xFF414651),
                                RoundedCornerShape(8.dp)
                            )
                            .clip(RoundedCornerShape(8.dp)),
                        containerColor = Color(0xFF0D0D19),
                        isError = confirmPasswordState.value != passwordState.value &&
                            (confirmPasswordState.value?.length ?: 0) > 0,
                        errorText = if (confirmPasswordState.value != passwordState.value) newPasswordState.value?.message else null
                    )
                }
            } else {
                // With a password the link asks for a sign-in code for the number; otherwise it runs
                // the back callback, returning to the previous step.
                Text(
                    text = stringResource(id = R.string.resend_code),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = {
                            if (mode == PasswordMode.HAVE_PASSWORD) {
                                // A null number or location is sent as empty text, and the third
                                // argument is always empty here.
                                viewModel.sendEvent(LoginByOtpGeneratePin(phoneNumber ?: "", geoLocation ?: "", ""))
                            } else {
                                onBack()
                            }
                        }),
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.bodyStyle.copy(
                        color = Color(0xFFA4A7AE),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        textDecoration = TextDecoration.Underline
                    )
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge16))

            // The button's enablement, spinner and disabled colour come from PasswordState, not
            // from the fields, so empty fields do not disable it. Validation runs only in
            // NEW_PASSWORD, where an early return keeps the new message and sends no event. Any
            // path that passes clears the message before sending, then sets the keyboard from the
            // state snapshot read at click time.
            PrimaryButton(
                onClick = {
                    // A new password must be typed twice and both entries must match
                    val password = passwordState.value ?: ""
                    if (mode == PasswordMode.NEW_PASSWORD) {
                        val confirm = confirmPasswordState.value
                        // Emptiness is checked before matching, so a blank confirmation reports
                        // the ask-again message rather than a mismatch.
                        if (password.isEmpty() || confirm.isNullOrEmpty()) {
                            newPasswordState.value = MessageUiModel(
                                context.getString(R.string.please_write_password_again),
                                true
                            )
                            return@PrimaryButton
                        }
                        // No trimming is done: "abc1" against "abc1 " differs by the trailing
                        // space and is rejected.
                        if (password != confirm) {
                            newPasswordState.value = MessageUiModel(
                                context.getString(R.string.passwords_do_not_match),
                                true
                            )
                            return@PrimaryButton
                        }
                    }

                    newPasswordState.value = null

                    if (mode == PasswordMode.HAVE_PASSWORD) {
                        // The password signs in the number the auth screen stored.
                        viewModel.sendEvent(SubmitPasswordEvent(passwordState.value))
                    } else {
                        // Every null argument is sent as an empty string; the password and its
                        // confirmation come first, then the number the code is sent to.
                        viewModel.sendEvent(
                            LoginByPasswordEvent(
                                passwordState.value ?: "",
                                confirmPasswordState.value ?: "",
                                phoneNumber ?: "",
                                otp ?: ""
                            )
                        )
                    }

                    view.keyboardVisibility(
                        state.value.keyboardVisibility
                    )
                },
                text = if (mode == PasswordMode.HAVE_PASSWORD) stringResource(R.string.go_in) else stringResource(
                    R.string.credidsi_qadamlari
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(30.dp)),
                isLoading = state.value.loading,
                textStyle = AppTheme.typography.titleStyle,
                containerColor = AppTheme.colors.primary,
                disabledColor = state.value.loginBtnColorDisabled,
                enabled = state.value.loginBtnEnable
            )

            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge16))
            // The bottom link runs onSubmit in every mode; only its label changes, offering
            // registration with HAVE_PASSWORD and going back otherwise.
            Text(
                text = if (mode == PasswordMode.HAVE_PASSWORD) stringResource(R.string.register) else stringResource(
                    R.string.back
                ),
                modifier = Modifier.clickable(onClick = onSubmit),
                style = AppTheme.typography.bodyStyle.copy(
                    color = AppTheme.colors.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.Underline
                )
            )
        }
    }
}
