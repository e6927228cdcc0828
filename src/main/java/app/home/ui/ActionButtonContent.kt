/*
 * Passes every argument unchanged to ActionButton, so this composable adds no layout, state or
 * styling of its own.
 */
package app.home.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import components.ActionButton

/**
 * No parameter has a default, so each call site must supply all ten, including the shape and the
 * disabled color.
 */
@Composable
fun ActionButtonContent(
    onClick: () -> Unit,
    label: String,
    modifier: Modifier,
    enabled: Boolean,
    backgroundColor: Color,
    textStyle: TextStyle,
    textColor: Color,
    disabledColor: Color,
    outlined: Boolean,
    shape: RoundedCornerShape
) {
    ActionButton(
        onClick = onClick,
        label = label,
        modifier = modifier,
        enabled = enabled,
        backgroundColor = backgroundColor,
        textStyle = textStyle,
        textColor = textColor,
        disabledColor = disabledColor,
        outlined = outlined,
        shape = shape
    )
}
