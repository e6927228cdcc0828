/*
 * Builds the verification screen body: a dark, full-width column holding a title, the code input,
 * an animated error banner and a resend area. Codes typed in the field and codes the SMS consent
 * detected both go through one OtpInputHandler, built from the view models and shared states. The
 * resend state's message drives both the field's error look and the banner. The timer state
 * chooses between a countdown row with a resend link and a lone resend link. Each link gets a
 * ResendClickHandler built from the view model, contact details, label resource and timer state.
 */
package app.verification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel
import components.MessageBanner
import components.MessageUiModel

class VerificationContent(
    val modifier: Modifier,
    val index: Int,
    val passwordState: MutableState<String>,
    val enabled: Boolean?,
    val passwordViewModel: PasswordViewModel,
    val email: String,
    val phone: String,
    val code: String,
    val token: String,
    val isResendEnabled: Boolean?,
    val isVerified: Boolean?,
    val verificationViewModel: VerificationViewModel,
    val resendState: MutableState<MessageUiModel?>,
    val timerState: MutableState<Int>,
    val resendLabelResId: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body is a composable lambda run through its compiled form with the caller's composer.
        val content: @Composable () -> Unit = {
            Column(
                modifier = modifier
                    .fillMaxWidth(1.0f)
                    .background(Color(0xFF181D27), RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title takes only its font weight from the theme's title style; its size,
                // color and centering are fixed here.
                Text(
                    stringResource(R.string.verification), color = Color(0xFFE9EAEB), fontSize = 24.sp,
                    fontWeight = AppTheme.typography.titleStyle.fontWeight, textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(24.dp))

                // The password value is read here, so this composition subscribes to it and the
                // code field redraws on every change.
                val value = passwordState.value
                // The handler is rebuilt on every composition from the current arguments and is
                // handed both to the code field and to the effect below, so both routes enter a
                // code the same way.
                val clickHandler = OtpInputHandler(
                    index,
                    enabled,
                    passwordViewModel,
                    email,
                    phone,
                    code,
                    token,
                    isResendEnabled,
                    isVerified,
                    verificationViewModel,
                    passwordState
                )
                // A code the SMS consent detected is entered as if typed, so it fills the cells and
                // is verified.
                LaunchedEffect(code) { if (code.isNotEmpty()) clickHandler(code) }
                // A null state or a model whose message is null leaves the boxes normal; any
                // non-null message marks them as in error.
                val isError = resendState.value?.message != null
                val spacing = 12f
                // Boxes are 64 wide with 12 dp corners; the same 12 is reused as the gap after the
                // error line.
                PinInputField(index, value, clickHandler, isError, 64f, spacing)
                // The banner uses the same check as isError, so it animates in and out exactly
                // when the boxes turn red.
                AnimatedVisibility(resendState.value?.message != null) {
                    MessageBanner(resendState.value)
                }
                // This is the same 12 used for the corners, now converted to dp for the gap below
                // the banner.
                Spacer(Modifier.height(spacing.dp))

                // Reading the timer here subscribes the composition, so the layout changes branch
                // when the count drops to 0; for example, 30 shows the countdown row, while 0 or a
                // negative value shows only the link.
                val remaining = timerState.value
                if (remaining > 0) {
                    // Countdown row with the resend link
                    Row(
                        modifier = modifier.fillMaxWidth(1.0f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The line is built from two resources looked up by raw id around the
                        // current timer value, with single spaces between them and a trailing
                        // space before the link.
                        Text(
                            stringResource(2131886646) + " " + timerState.value + " " +
                                stringResource(2131886582) + " ",
                            color = Color(0xFFA4A7AE), fontSize = 14.sp
                        )
                        // The link in the countdown branch builds its handler with 0 as the last
                        // argument.
                        Text(
                            stringResource(R.string.resend_code),
                            Modifier.clickable(
                                onClick = ResendClickHandler(verificationViewModel, email, phone, resendLabelResId, timerState, 0)
                            ),
                            color = Color(0xFFE1005A), fontSize = 14.sp, textDecoration = TextDecoration.Underline
                        )
                    }
                } else {
                    // Once the count is 0 or below, only the link remains, and its handler gets 1
                    // as the last argument.
                    Text(
                        stringResource(R.string.resend_code),
                        Modifier.clickable(
                            onClick = ResendClickHandler(verificationViewModel, email, phone, resendLabelResId, timerState, 1)
                        ),
                        color = Color(0xFFE1005A), fontSize = 14.sp, textDecoration = TextDecoration.Underline
                    )
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
