/*
 * Applies a Compose draw style to Android text as a character span. Each time the text paint is
 * updated, a fill style switches the paint to solid fill. A stroke style switches it to stroke and
 * copies the width, miter, join, cap and path effect onto the paint.
 */
package app.ui.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class PaintStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // With a null paint the span does nothing.
        if (paint != null) {
            when (style) {
                is Fill -> paint.style = Paint.Style.FILL

                is Stroke -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = style.width
                    paint.strokeMiter = style.miter
                    // Unrecognized join or cap values fall back to miter and butt.
                    paint.strokeJoin = when (style.join) {
                        StrokeJoin.Miter -> Paint.Join.MITER
                        StrokeJoin.Round -> Paint.Join.ROUND
                        StrokeJoin.Bevel -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }

                    paint.strokeCap = when (style.cap) {
                        StrokeCap.Butt -> Paint.Cap.BUTT
                        StrokeCap.Round -> Paint.Cap.ROUND
                        StrokeCap.Square -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }

                    // A null path effect clears any effect previously set on the paint.
                    paint.pathEffect = style.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
