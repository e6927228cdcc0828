/*
 * Picks one of four drawing routines by index, and each routine casts the untyped receiver and
 * state to the types it needs, so a wrong type throws ClassCastException. Index 0 draws a rounded
 * progress bar from a PlaybackProgress. Index 1 draws the content and then a bottom line. Index 2
 * outlines a centred box with a shadow. Any other index steps a timed value from a frame time in
 * nanoseconds, and fraction means something different in each routine.
 */
package app.shorts.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import playback.PlaybackProgress
import kotlin.math.roundToLong

internal class ProgressCanvasDrawer(
    private val fraction: Float,
    private val index: Int,
    private val state: Any
) {
    /**
     * Always selects index 1, the bottom-line routine, where fraction is the line width in dp.
     */
    constructor(
        fraction: Float,
        border: w.s_2
    ) : this(fraction, 1, border)

    fun draw(receiver: Any) {

        when (index) {
            0 -> with(receiver as DrawScope) {
               val width = size.width
               val height = size.height
               val radius = 2.dp.toPx()
               val cornerRadius = CornerRadius(radius, radius)
               drawRoundRect(Color.LightGray.copy(alpha = 0.3f), size = Size(width, height), cornerRadius = cornerRadius)
               val progress = state as PlaybackProgress
               val duration = progress.duration
               // A zero duration gives 0 instead of dividing by zero; for example, 30,000 buffered
               // out of 60,000 gives 0.5, which is half the width.
               val buffered = if (duration > 0L) progress.bufferedPosition.toFloat() / duration else 0f
               drawRoundRect(
                   Color(0xFF910045).copy(alpha = 0.4f),
                   size = Size(buffered.coerceIn(0f, 1f) * width, height),
                   cornerRadius = cornerRadius
               )
               // The played part is drawn last, so it sits over the buffered part and the
               // background, and both widths are clamped to the bar.
               drawRoundRect(
                   Color(0xFF910045),
                   size = Size(fraction.coerceIn(0f, 1f) * width, height),
                   cornerRadius = cornerRadius
               )
            }

            1 -> with(receiver as ContentDrawScope) {
               drawContent()
               // Bottom line of the given width in dp
               if (Dp(fraction) != 0.dp) {
                   // Density turns the dp width into pixels; for example, 2 dp at density 3 gives
                   // a 6 px stroke, and y = height - 3 keeps the whole stroke inside the bottom
                   // edge.
                   val strokeWidth = density * fraction
                   val y = size.height - strokeWidth / 2
                   drawLine((state as w.s_2).b, Offset(0f, y), Offset(size.width, y), strokeWidth)
               }
            }

            2 -> with(receiver as DrawScope) {
               val bounds = state as Z0.y_2
               val boxWidth = bounds.l * fraction
               val boxHeight = bounds.m * fraction
               // This centres the scaled box; for example, a 400 px canvas with boxWidth 100 gives
               // left 150 and right 250.
               val left = (size.width - boxWidth) / 2.0f
               val top = (size.height - boxHeight) / 2.0f
               val right = left + boxWidth
               val bottom = top + boxHeight
               drawLine(Color.White, Offset(left, top), Offset(right, top))
               drawLine(Color.White, Offset(right, top), Offset(right, bottom))
               drawLine(Color.White, Offset(right, bottom), Offset(left, bottom))
               drawLine(Color.White, Offset(left, bottom), Offset(left, top))
               // Same outline again, shifted by one pixel
               val shadowLeft = left + 1f
               val shadowTop = top + 1f
               val shadowRight = shadowLeft + boxWidth
               val shadowBottom = shadowTop + boxHeight
               drawLine(Color.DarkGray, Offset(shadowLeft, shadowTop), Offset(shadowRight, shadowTop))
               drawLine(Color.DarkGray, Offset(shadowRight, shadowTop), Offset(shadowRight, shadowBottom))
               drawLine(Color.DarkGray, Offset(shadowRight, shadowBottom), Offset(shadowLeft, shadowBottom))
               drawLine(Color.DarkGray, Offset(shadowLeft, shadowBottom), Offset(shadowLeft, shadowTop))
            }

            else -> {
               val frameTimeNanos = (receiver as Number).toLong()
               val transition = state as v.b0_2
               if (!transition.g()) {
                   val startTime = transition.g
                   // This branch runs, passing this frame's time to k and setting the flag to
                   // true, only while the stored start time equals Long.MIN_VALUE.
                   if (startTime.j() == Long.MIN_VALUE) {
                       startTime.k(frameTimeNanos)
                       (transition.a.b as Q.Z_2<Boolean>).value = true
                   }
                   var playTime = frameTimeNanos - startTime.j()
                   // Scale the elapsed time unless the duration scale is zero
                   if (fraction != 0f) {
                       // Division happens before rounding; for example, 1,000,000 ns elapsed with
                       // fraction 2 gives 500,000, and with fraction 0.5 it gives 2,000,000.
                       playTime = (playTime.toDouble() / fraction).roundToLong()
                   }
                   if (transition.b == null) {
                       transition.f.k(playTime)
                   }
                   transition.h(playTime, fraction == 0f)
               }
            }
        }
    }
}
