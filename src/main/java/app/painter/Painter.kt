package app.painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.withSaveLayer
import androidx.compose.ui.unit.LayoutDirection

/**
 * A [Painter] draws an asset into a [ContentDrawScope] at a given size, alpha and
 * [ColorFilter]. Subclasses provide the actual drawing in [onDraw].
 */
abstract class Painter {
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    var paint: Paint? = null
    var useLayer: Boolean = false

    /**
     * Applies the alpha value with which this [Painter] is drawn.
     */
    abstract fun applyAlpha(alpha: Float)

    /**
     * Set the [ColorFilter] to be drawn over with this [Painter].
     *
     * @return Whether the [ColorFilter] was applied by the [Painter].  By
     * default returns false
     */
    open fun applyColorFilter(colorFilter: ColorFilter?): Boolean = false

    /**
     * Layout direction aware [Painter] can implement this method to apply [LayoutDirection] value.
     * By default it does nothing.
     */
    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    /**
     * Intrinsic size of the [Painter].
     */
    abstract val intrinsicSize: Size

    /**
     * A callback used to describe the actual drawing logic of a [Painter]
     */
    abstract fun ContentDrawScope.onDraw()

    /**
     * Draws at size inside the scope, anchored top-left. Alpha, filter and direction changes are
     * forwarded to subclasses only when they differ from the last call.
     */
    fun draw(
        drawScope: ContentDrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        if (this.alpha != alpha) {
            applyAlpha(alpha)
            this.alpha = alpha
        }

        // Compares against the last requested filter, not the applied one, so a repeated filter
        // skips both applyColorFilter and the paint update.
        if (this.colorFilter != colorFilter) {
            val appliedColorFilter = applyColorFilter(colorFilter)
            // When the painter does not apply the color filter itself,
            // drawing goes through a layer whose paint carries the filter
            if (!appliedColorFilter) {
                // Clearing the filter leaves the Paint allocated for reuse but stops drawing
                // through a layer.
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    useLayer = false
                } else {
                    val paintRef = paint ?: Paint().also { paint = it }
                    paintRef.colorFilter = colorFilter
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
        if (this.layoutDirection != drawScope.layoutDirection) {
            onLayoutDirectionChanged(drawScope.layoutDirection)
            this.layoutDirection = drawScope.layoutDirection
        }
        // Insetting right and bottom by the difference shrinks the scope to size; a 200x100 scope
        // with a 150x80 size gets insets of 50 and 20.
        val widthDiff = drawScope.size.width - size.width
        val heightDiff = drawScope.size.height - size.height
        drawScope.inset(0.0f, 0.0f, widthDiff, heightDiff) {
            // Zero or negative alpha, or an empty size, draws nothing at all.
            if (alpha > 0.0f) {
                if (size.width > 0.0f && size.height > 0.0f) {
                    if (useLayer) {
                        val bounds = Rect(Offset.Zero, size)
                        // The layer bounds match the inset area so the paint's filter covers
                        // exactly what onDraw draws.
                        drawContext.canvas.withSaveLayer(bounds, paint ?: Paint().also { paint = it }) {
                            drawScope.onDraw()
                        }
                    } else {
                        drawScope.onDraw()
                    }
                }
            }
        }
    }
}
