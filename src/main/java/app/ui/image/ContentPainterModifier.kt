/*
 * Sizes a layout node from a Painter's intrinsic size, then draws that painter inside the node,
 * scaled by contentScale and placed by alignment, with alpha and colorFilter applied. Measurement
 * and all four intrinsic queries go through constrainSize, which turns the painter's intrinsic
 * size into minimum width and height constraints by calling computeScaledSize. Drawing calls
 * computeScaledSize again against the node's final size, so the painter fits the size that layout
 * actually produced. A painter whose intrinsic size is Unspecified adds no size preference, apart
 * from filling bounded space during measure. Equality and hashing cover all five constructor
 * values.
 */
package app.ui.image

import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.max
import kotlin.math.roundToInt

public class ContentPainterModifier(
    private val painter: Painter,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
) : InspectorValueInfo(NoInspectorInfo), LayoutModifier, DrawModifier {
    /**
     * Return the size to draw [painter] at inside [size], applying
     * [contentScale] to its intrinsic size.
     */
    private fun computeScaledSize(size: Size): Size {
        // A destination with zero or negative width or height leaves no room, so the result is
        // zero and the painter is not consulted.
        if (size.isEmpty()) return Size.Zero

        val intrinsicSize = painter.intrinsicSize
        // Without an intrinsic size the painter fills the destination
        if (intrinsicSize == Size.Unspecified) return size

        val intrinsicWidth = intrinsicSize.width
        // An infinite or NaN intrinsic dimension takes the destination's value instead. For
        // example, an infinite intrinsic width in a 200-wide destination gives srcWidth 200.
        val srcWidth = if (intrinsicWidth.isInfinite() || intrinsicWidth.isNaN()) {
            size.width
        } else {
            intrinsicWidth
        }

        val intrinsicHeight = intrinsicSize.height
        val srcHeight = if (intrinsicHeight.isInfinite() || intrinsicHeight.isNaN()) {
            size.height
        } else {
            intrinsicHeight
        }

        val srcSize = Size(srcWidth, srcHeight)

        // Multiplies the source by the factor that contentScale picks against the destination. For
        // example, a 50x50 source in a 200x100 destination with ContentScale.Fit uses the smaller
        // ratio, 2, and gives 100x100.
        return srcSize * contentScale.computeScaleFactor(srcSize, size)
    }

    /**
     * Derives the constraints the wrapped content is measured with. Maximums always stay as given
     * and only minimums change, so the content never gets more room than the parent allows.
     */
    private fun constrainSize(constraints: Constraints): Constraints {
        val hasFixedWidth = constraints.hasFixedWidth
        val hasFixedHeight = constraints.hasFixedHeight
        // When both sizes are already fixed there is nothing left to decide.
        if (hasFixedWidth && hasFixedHeight) {
            return constraints
        }

        val hasBoundedDimens = constraints.hasBoundedWidth && constraints.hasBoundedHeight
        val intrinsicSize = painter.intrinsicSize
        if (intrinsicSize == Size.Unspecified) {
            // Painter has unspecified intrinsic size
            // if both the max width/height are bounded, use them
            return if (hasBoundedDimens) {
                // Raising the minimums to the maximums makes the content take all of the bounded
                // space.
                constraints.copy(
                    minWidth = constraints.maxWidth,
                    minHeight = constraints.maxHeight
                )
            } else {
                constraints
            }
        }

        val width: Float
        val height: Float
        // For example, a fixed width of 120 with a height bounded at 300 starts from 120x300, and
        // scaling then fits the painter inside that box.
        if (hasBoundedDimens && (hasFixedWidth || hasFixedHeight)) {
            // Both dimensions are bounded and one is fixed: fill the maximum size.
            width = constraints.maxWidth.toFloat()
            height = constraints.maxHeight.toFloat()
        } else {
            // Start from the intrinsic size, kept within the constraints.
            val intrinsicWidth = intrinsicSize.width
            val intrinsicHeight = intrinsicSize.height
            // A finite intrinsic dimension is clamped into the min..max range, and a non-finite
            // one falls back to the minimum. For example, an intrinsic width of 500 with maxWidth
            // 300 becomes 300.
            width = if (!intrinsicWidth.isInfinite() && !intrinsicWidth.isNaN()) {
                intrinsicWidth.coerceIn(
                    constraints.minWidth.toFloat(),
                    constraints.maxWidth.toFloat()
                )
            } else {
                constraints.minWidth.toFloat()
            }
            height = if (!intrinsicHeight.isInfinite() && !intrinsicHeight.isNaN()) {
                intrinsicHeight.coerceIn(
                    constraints.minHeight.toFloat(),
                    constraints.maxHeight.toFloat()
                )
            } else {
                constraints.minHeight.toFloat()
            }
        }

        // For example, an intrinsic size of 100x50 under loose 0..300 constraints stays 100x50.
        // ContentScale.Fit of 100x50 into itself gives factor 1, so the minimums become 100 and
        // 50.
        val size = computeScaledSize(Size(width, height))

        // The rounded sizes are clamped back into the constraint range, so each new minimum stays
        // at or below its maximum.
        return constraints.copy(
            minWidth = constraints.constrainWidth(size.width.roundToInt()),
            minHeight = constraints.constrainHeight(size.height.roundToInt())
        )
    }

    /**
     * Compares the same five values that hashCode combines, so modifiers built from equal
     * arguments are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentPainterModifier) return false

        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        if (!alpha.equals(other.alpha)) return false
        if (colorFilter != other.colorFilter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        // A null colorFilter contributes 0 to the hash.
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // The node takes exactly the child's measured size and places the child at the origin,
        // with no offset of its own.
        val placeable = measurable.measure(constrainSize(constraints))
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        // With an Unspecified intrinsic size the child's answer is returned unchanged. Otherwise
        // the child's width at the given height is scaled with the painter, and the larger of the
        // two widths wins. maxHeight passes through constrainSize unchanged.
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = constrainSize(Constraints(maxHeight = height))
            val layoutWidth = measurable.minIntrinsicWidth(constraints.maxHeight)
            val scaledSize = computeScaledSize(Size(layoutWidth.toFloat(), height.toFloat()))
            max(scaledSize.width.roundToInt(), layoutWidth)
        } else {
            measurable.minIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        // Works like minIntrinsicWidth with the axes swapped: width is given, and the larger of
        // the child's height and the scaled painter height is returned.
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = constrainSize(Constraints(maxWidth = width))
            val layoutHeight = measurable.minIntrinsicHeight(constraints.maxWidth)
            val scaledSize = computeScaledSize(Size(width.toFloat(), layoutHeight.toFloat()))
            max(scaledSize.height.roundToInt(), layoutHeight)
        } else {
            measurable.minIntrinsicHeight(width)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        // Works like minIntrinsicWidth but asks the child for its maximum intrinsic width.
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = constrainSize(Constraints(maxHeight = height))
            val layoutWidth = measurable.maxIntrinsicWidth(constraints.maxHeight)
            val scaledSize = computeScaledSize(Size(layoutWidth.toFloat(), height.toFloat()))
            max(scaledSize.width.roundToInt(), layoutWidth)
        } else {
            measurable.maxIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        // Works like minIntrinsicHeight but asks the child for its maximum intrinsic height.
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = constrainSize(Constraints(maxWidth = width))
            val layoutHeight = measurable.maxIntrinsicHeight(constraints.maxWidth)
            val scaledSize = computeScaledSize(Size(width.toFloat(), layoutHeight.toFloat()))
            max(scaledSize.height.roundToInt(), layoutHeight)
        } else {
            measurable.maxIntrinsicHeight(width)
        }
    }

    override fun ContentDrawScope.draw() {
        // Compute our scaled size and draw using our aligned offset
        val scaledSize = computeScaledSize(size)
        // Gives the offset of the rounded scaled box inside the rounded node size, honoring
        // layoutDirection. For example, Center with 100x100 inside 200x100 gives (50, 0).
        val alignedPosition = alignment.align(
            IntSize(
                scaledSize.width.roundToInt(),
                scaledSize.height.roundToInt()
            ),
            IntSize(
                size.width.roundToInt(),
                size.height.roundToInt()
            ),
            layoutDirection
        )

        // Translate to the aligned position, draw the painter, then translate back.
        val dxF = alignedPosition.x.toFloat()
        val dyF = alignedPosition.y.toFloat()
        drawContext.transform.translate(dxF, dyF)

        with(painter) {
            draw(scaledSize, alpha, colorFilter)
        }

        // Undoing the translation keeps the wrapped content in the node's own coordinates. The
        // content is drawn after the painter, so it appears on top of it.
        drawContext.transform.translate(-dxF, -dyF)
        drawContent()
    }

    override fun toString(): String = "ContentPainterModifier(" +
        "painter=$painter, " +
        "alignment=$alignment, " +
        "contentScale=$contentScale, " +
        "alpha=$alpha, " +
        "colorFilter=$colorFilter)"
}
