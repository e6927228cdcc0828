/*
 * Renders the code verification screen. The entered code, the message shown under the cells and a
 * seconds countdown are held in remembered state and handed to VerificationContent inside a
 * left-to-right layout. Side effects from both view models are collected here: an error effect
 * replaces the shown message, and any other effect calls onBackClick. PinInputField puts a hidden
 * text field behind a row of StatusText cells, so typed digits appear one per cell. Each cell's
 * border colour reflects error, highlight or filled state.
 */
package app.verification

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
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
import androidx.hilt.navigation.compose.hiltViewModel
import app.mvi.ErrorMessageEffect
import common.ObserveAsEvents
import components.MessageUiModel
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel
import kotlinx.coroutines.delay

@Composable
fun VerificationScreen(
    passwordViewModel: PasswordViewModel = hiltViewModel(),
    verificationViewModel: VerificationViewModel = hiltViewModel(),
    modifier: Modifier = Modifier,
    length: Int,
    index: Int,
    onBackClick: () -> Unit,
    email: String,
    phone: String,
    code: String,
    token: String,
    isResendEnabled: Boolean?,
    isVerified: Boolean? = false,
    isLoading: Boolean? = false,
    resendState: MessageUiModel? = null
    ) {
    val sideEffect = verificationViewModel.sideEffectFlow
    // Holds the message shown under the cells. Both the effect handlers below and a non-null
    // resendState write to it.
    val latestValue = remember { mutableStateOf<MessageUiModel?>(null) }
    // This assignment runs during composition. Any recomposition that still has a non-null
    // resendState puts it back over an error message that an effect handler set.
    if (resendState != null) {
        latestValue.value = resendState
    }
    // Holds the entered code. It is cleared whenever the verification view model emits any effect.
    val pin = remember { mutableStateOf("") }
    // Holds the seconds left before resend. It starts at index, and because remember has no key,
    // later changes to index are ignored while the screen stays composed.
    val count = remember { mutableStateOf(index) }
    // Counts down one step per second while above zero
    LaunchedEffect(count.value) {
        // Each decrement changes the effect key, so the effect relaunches. For example, index 3
        // steps through 2, 1 and 0 over about three seconds and then stops. A zero or negative
        // index never counts.
        if (count.value > 0) {
            delay(1000)
            count.value--
        }
    }

    // An error message effect only updates the shown message; any other effect from the password
    // flow navigates back.
    ObserveAsEvents(passwordViewModel.sideEffectFlow) { effect ->
        if (effect is ErrorMessageEffect) {
            latestValue.value = MessageUiModel(effect.message, true)
        } else {
            onBackClick()
        }
    }

    // Unlike the password flow, this handler first clears the pin, so the cells empty out after
    // every result, whether it is an error or a success.
    ObserveAsEvents(sideEffect) { effect ->
        pin.value = ""
        if (effect is ErrorMessageEffect) {
            latestValue.value = MessageUiModel(effect.message, true)
        } else {
            onBackClick()
        }
    }

    // The code cells are always laid out left to right
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The body: title, code cells of [length] digits, the message line and the countdown of
        // [index] seconds before the resend link.
        VerificationContent(
            modifier, length, pin, isResendEnabled, passwordViewModel, email, phone, code, token,
            isVerified, isLoading, verificationViewModel, latestValue, count, index
        )(currentComposer, 0)
    }

}

@Composable
fun StatusText(
    text: String,
    horizontalPadding: Float,
    cornerRadius: Float,
    isError: Boolean,
    isVerified: Boolean
) {
    // The first matching case wins. An error border overrides the highlight, a filled cell with
    // neither flag gets the third colour, and an empty cell gets the neutral colour.
    val borderColor = when {
        isError -> Color(0xFFFF5C5C)
        isVerified -> Color.Green
        text.isNotEmpty() -> Color(0xFF910045)
        else -> Color(0xFF2B2F39)
    }
    // The cell is a square whose side is horizontalPadding in dp, so that argument sets the cell
    // size, not padding. cornerRadius sets the rounding of both the background and the border.
    Box(
        modifier = Modifier
            .size(horizontalPadding.dp)
            .background(Color(0xFF0D0D19), RoundedCornerShape(cornerRadius.dp))
            .border(1.dp, borderColor, RoundedCornerShape(cornerRadius.dp)),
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

@Composable
fun PinInputField(
    length: Int,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    fontSize: Float,
    lineHeight: Float
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Index of the highlighted cell: the one just after the last typed digit, capped at the last
    // cell. With length 4, an empty value marks cell 0, two digits mark cell 2, and four or more
    // mark cell 3.
    val maxSize = minOf(value.length, length - 1)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
        contentAlignment = Alignment.Center
    ) {
        // The typed text and cursor are hidden; the digits are drawn in the cells instead
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            textStyle = TextStyle(
                color = Color.Transparent,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            singleLine = true,
            cursorBrush = SolidColor(Color.Transparent),
            decorationBox = {
                Row(
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Exactly length cells are drawn whatever the value's length. Positions past
                    // the value show empty text, and digits beyond length are never drawn, because
                    // onValueChange here does not trim input.
                    repeat(length) { position ->
                        StatusText(
                            text = value.getOrNull(position)?.toString() ?: "",
                            horizontalPadding = fontSize,
                            cornerRadius = lineHeight,
                            isError = isError,
                            isVerified = position == maxSize
                        )
                    }
                }
            }
        )
    }

    // Request focus when the composable is first displayed.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
