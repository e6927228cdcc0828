/*
 * Returns the wrapped style's alpha when kind is 0, and returns the style itself for any other
 * kind.
 */
package app.textstyle

import androidx.compose.ui.text.style.TextForegroundStyle

class BrushStyleSupplier(
    val style: TextForegroundStyle,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> style.alpha
        else -> style
    }
}
