/*
 * Shows a Material 3 modal sheet that keeps no state of its own, so the caller drives everything
 * through the arguments. The typed code goes into codeState on every edit. The same change handler
 * calls onVerify once four digits are present, so the caller can read codeState inside onVerify.
 * The banner shows its message under the cells and, when its isError flag is true, also puts the
 * cells into their error state. The code row is forced left to right, so the digits keep their
 * order under a right-to-left locale.
 */
package app.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.verification.PinInputField
import components.MessageBanner
import components.MessageUiModel

/** The one-time code has four digits. */
private const val OTP_LENGTH = 4

/**
 * Bottom sheet for the OTP step: a title, the message naming where the code went, one cell per
 * code digit and the sheet's banner. Typing keeps digits only, up to four; the fourth digit calls
 * [onVerify]. The code lives in [codeState], so the caller reads what was typed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OtpBottomSheet(
    codeState: MutableState<String>,
    title: String?,
    message: String?,
    hint: String?,
    onDismiss: () -> Unit,
    onVerify: () -> Unit,
    banner: MessageUiModel?
) {
    // A swipe down or a tap outside calls onDismiss; the sheet never clears codeState itself, so a
    // reopened sheet shows whatever code is left.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = AppTheme.colors.background
    ) {
        // Navigation-bar and IME padding keep the code entry above the system bar and the soft
        // keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null title shows as empty text.
            Text(
                text = title.orEmpty(),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleStyle.copy(fontSize = 20.sp)
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingMedium8))
            // Message and hint share one line, with nulls skipped: a message with a null hint
            // shows just the message, both present are joined by one space, and both null show
            // empty text.
            Text(
                text = listOfNotNull(message, hint).joinToString(" "),
                color = Color(0xFFA4A7AE),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyStyle
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingXLarge24))
            // The code entry, always laid out left to right: a hidden text field whose digits are
            // drawn in one 56 dp cell with 12 dp corners per position.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // The value is read back from codeState, so the cells show the filtered text and
                // never the raw keystrokes.
                PinInputField(
                    length = OTP_LENGTH,
                    value = codeState.value,
                    onValueChange = { typed ->
                        // Non-digits are dropped before truncation; only a full code is verified.
                        val filtered = typed.filter { it.isDigit() }.take(OTP_LENGTH)
                        codeState.value = filtered
                        if (filtered.length == OTP_LENGTH) {
                            // Runs on every change that ends with four digits: a pasted "12345" is
                            // cut to "1234" and verifies, and changing one full code into another
                            // verifies again.
                            onVerify()
                        }
                    },
                    isError = banner?.isError == true,
                    fontSize = 56f,
                    lineHeight = 12f
                )
            }
            MessageBanner(banner, Modifier.padding(top = AppTheme.dimensions.paddingLarge16))
            Spacer(Modifier.height(AppTheme.dimensions.paddingXLarge24))
        }
    }
}
