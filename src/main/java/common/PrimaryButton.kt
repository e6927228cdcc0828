/*
 * Wraps a Material 3 Button. Colors come from the caller, the content is white whether enabled or
 * disabled, and isLoading only swaps the label for a spinner.
 */
package common

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The screens' main action button: a filled button showing its text, or a small white spinner
 * while isLoading; when not enabled it takes disabledColor.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean,
    containerColor: Color,
    disabledColor: Color,
    enabled: Boolean,
    textStyle: TextStyle,
    onClick: () -> Unit
) {
    // isLoading does not disable the button; only enabled = false stops clicks from reaching
    // onClick.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = Color.White,
            disabledContainerColor = disabledColor,
            disabledContentColor = Color.White
        )
    ) {
        // The spinner is indeterminate, so it keeps turning until isLoading becomes false and the
        // text returns.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Text(text = text, style = textStyle, color = Color.White)
        }
    }
}
