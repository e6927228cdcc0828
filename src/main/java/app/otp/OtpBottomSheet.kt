package app.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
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
            Text(
                text = listOfNotNull(message, hint).joinToString(" "),
                color = Color(0xFFA4A7AE),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyStyle
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingXLarge24))
            OtpCells(
                value = codeState.value,
                isError = banner?.isError == true,
                onValueChange = { typed ->
                    // Non-digits are dropped before truncation; only a full code is verified.
                    val filtered = typed.filter { it.isDigit() }.take(OTP_LENGTH)
                    codeState.value = filtered
                    if (filtered.length == OTP_LENGTH) {
                        onVerify()
                    }
                }
            )
            MessageBanner(banner, Modifier.padding(top = AppTheme.dimensions.paddingLarge16))
            Spacer(Modifier.height(AppTheme.dimensions.paddingXLarge24))
        }
    }
}

/**
 * The code entry: a hidden text field whose digits are drawn in one cell per position, always laid
 * out left to right; the cell after the last typed digit is the focused one.
 */
@Composable
private fun OtpCells(value: String, isError: Boolean, onValueChange: (String) -> Unit) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The typed text and cursor are hidden; the digits are drawn in the cells instead
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.focusRequester(focusRequester),
            textStyle = TextStyle(color = Color.Transparent),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            singleLine = true,
            cursorBrush = SolidColor(Color.Transparent),
            decorationBox = {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    repeat(OTP_LENGTH) { position ->
                        // No cell is focused once the code is full.
                        OtpCell(
                            text = value.getOrNull(position)?.toString() ?: "",
                            isError = isError,
                            isFocused = position == value.length && value.length < OTP_LENGTH
                        )
                    }
                }
            }
        )
    }
    // The keyboard opens for the code without a tap when the sheet first shows.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

@Composable
private fun OtpCell(text: String, isError: Boolean, isFocused: Boolean) {
    // The order sets priority: error wins over focus, and focus over a filled cell; an empty cell
    // gets the neutral border.
    val borderColor = when {
        isError -> Color(0xFFFF5C5C)
        isFocused -> Color.Green
        text.isNotEmpty() -> Color(0xFF910045)
        else -> Color(0xFF2B2F39)
    }
    Box(
        modifier = Modifier
            .size(56.dp)
            .background(Color(0xFF0D0D19), RoundedCornerShape(12.dp))
            .border(1.dp, borderColor, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color(0xFFE9EAEB),
            fontSize = 24.sp,
            textAlign = TextAlign.Center
        )
    }
}
