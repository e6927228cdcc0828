/*
 * A text foreground style made of a shader brush and an alpha. Its color is always Unspecified, so
 * the brush does the drawing. Merging is delegated to ComposeHelpers, and takeOrElse keeps this
 * style unless it equals TextStyleEmpty.INSTANCE.
 */
package app.textstyle

import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import app.styling.ComposeHelpers

data class BrushStyle(
    val value: ShaderBrush,
    override val alpha: Float,
) : TextForegroundStyle {

    override val color: Color
        get() = Color.Unspecified

    override val brush: Brush
        get() = value

    override fun merge(style: TextForegroundStyle): TextForegroundStyle =
        ComposeHelpers.merge(this, style)

    override fun takeOrElse(block: () -> TextForegroundStyle): TextForegroundStyle {
        return if (this != TextStyleEmpty.INSTANCE) this else block()
    }
}
