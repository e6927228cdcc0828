/*
 * Wraps the shared PrimaryButton for the component package and forwards every argument unchanged.
 */
package components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import common.PrimaryButton

/**
 * A button that shows a small progress indicator in place of its text while [isLoading] is true;
 * it takes [disabledBackgroundColor] while not enabled. It is the screens' PrimaryButton in the
 * current text style.
 */
@Composable
fun LoadingButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    backgroundColor: Color,
    disabledBackgroundColor: Color,
    enabled: Boolean = true,
) {
    // The arguments are passed by position. If PrimaryButton's parameters were reordered, the two
    // colours or the two booleans could swap without a type error. The text style comes from
    // LocalTextStyle at this call's composition.
    PrimaryButton(modifier, text, isLoading, backgroundColor, disabledBackgroundColor, enabled, LocalTextStyle.current, onClick)
}
