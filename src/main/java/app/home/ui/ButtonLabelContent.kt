/*
 * Draws centered label text and, when showIndicator is true, a TrailingIndicator with the theme's
 * paddingMedium8 on each side. As a RowScope extension it must be called inside a Row, where the
 * two sit side by side.
 */
package app.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import theme.LocalDimensions
import widgets.TrailingIndicator

@Composable
fun RowScope.ButtonLabelContent(
    text: String,
    color: Color,
    textStyle: TextStyle,
    showIndicator: Boolean
) {
    Text(
        text = text,
        color = color,
        textAlign = TextAlign.Center,
        style = textStyle
    )
    // With showIndicator false only the text is emitted, so the label takes just the text's width.
    if (showIndicator) {
        TrailingIndicator(
            Modifier.padding(horizontal = LocalDimensions.current.paddingMedium8),
        )
    }
}
