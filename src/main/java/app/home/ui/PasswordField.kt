/*
 * A thin wrapper over Material3 TextField that fixes the masking, the password keyboard and the
 * colours, while the caller keeps the text: value must be updated from onValueChange, or typing
 * shows nothing.
 */
package app.home.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.PasswordVisualTransformation

/**
 * A single-line password entry on containerColor: the typed text is masked, label shows while it
 * is empty, and errorText, when given with isError, is shown under it.
 */
@Composable
fun PasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    containerColor: Color,
    isError: Boolean,
    errorText: String?
) {
    // The field holds the real text; PasswordVisualTransformation only changes how it is drawn, so
    // onValueChange gets the unmasked characters. The container stays containerColor whether
    // focused, unfocused or in error. The focused and unfocused indicators are transparent, but
    // the error indicator keeps its default colour, so a line appears under the field only in
    // error.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = { Text(text = label) },
        isError = isError,
        supportingText = if (isError && errorText != null) ({ Text(text = errorText) }) else null,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            focusedContainerColor = containerColor,
            unfocusedContainerColor = containerColor,
            errorContainerColor = containerColor,
            cursorColor = MaterialTheme.colorScheme.primary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedPlaceholderColor = Color.LightGray,
            unfocusedPlaceholderColor = Color.LightGray
        )
    )
}
