/*
 * Holds one drawn piece of a snapshot; generated equality covers all seven fields, but toString
 * shows only type, colors, radius and rect, printing null for unknown type codes.
 */
package app.snapshot

import android.graphics.Rect
import app.frame.ColorGrid

// type: 1 = GENERAL, 2 = TEXT
data class Skeleton(
    val type: Int,
    val colors: ColorGrid,
    val radius: Int,
    val rect: Rect,
    val clipRect: Rect?,
    val link: DrawableOptions?,
    val isMasked: Boolean,
) {

    override fun toString(): String = buildString {
        append("Skeleton(type: ")
        when (type) {
            1 -> append("GENERAL")
            2 -> append("TEXT")
            else -> append("null")
        }
        append(", colors: $colors")
        append(", radius: $radius")
        append(", rect: $rect")
        append(")")
    }
}
