/*
 * Draws a rectangular region of an ImageBitmap, given by a source offset and size, stretched to
 * the draw scope's size. The base Painter's draw passes alpha and color filter changes to this
 * class. It stores them and hands them to drawImage together with the filter quality. It reports
 * that it applies the color filter itself.
 */
package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * BitmapPainter class is the [Painter] implementation to draw a [ImageBitmap] throughout the implementation of
 * default [Painter.onDraw] method.
 */
class BitmapPainter(
    val image: ImageBitmap,
    val srcOffset: IntOffset,
    val srcSize: IntSize
) : Painter() {
    /**
     * Set equal to srcSize; intrinsicSize is derived from it.
     */
    val packedSize: IntSize

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null

    var filterQuality: FilterQuality = FilterQuality.Low

    init {
        // Throws IllegalArgumentException for a negative offset, a negative size, or a size wider
        // or taller than the image.
        require(
            srcOffset.x >= 0 && srcOffset.y >= 0 && srcSize.width >= 0 && srcSize.height >= 0 &&
                srcSize.width <= image.width && srcSize.height <= image.height
        )
        packedSize = srcSize
    }

    override fun applyAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        // Returning true keeps the base draw from routing the filter through a layer paint.
        return true
    }

    override val intrinsicSize: Size get() = packedSize.toSize()

    override fun ContentDrawScope.onDraw() {
        // The destination size rounds the scope's float size to whole pixels. For example, 99.6 by
        // 50.4 becomes 100 by 50.
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(
                width = Math.round(this.size.width),
                height = Math.round(this.size.height)
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Alpha and color filter are not compared here or hashed below, so painters that differ only
     * in those values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=$srcOffset, srcSize=$srcSize, " +
                "filterQuality=${filterQuality.toString()})"
    }
}
