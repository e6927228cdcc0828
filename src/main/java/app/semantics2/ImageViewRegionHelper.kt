package app.semantics2

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import app.frame.SceneJsonMapper
import app.semantics.TextureProbe
import app.snapshot.RenderTarget
import app.snapshot.Skeleton

/**
 * Produces at most one Skeleton per ImageView, for the part of its drawable that is actually on
 * screen.
 */
open class ImageViewRegionHelper : TextureProbe() {
    /**
     * Returns the class of the view that this collector will extract data from.
     *
     * @return The [java.lang.Class] instance for the view type.
     */
    override fun getViewClass(): Class<*> =ImageView::class.java

    /**
     * Returns the number of data items that this collector produces for the view.
     *
     * @param view The instance of the view to extract data from.
     * @return The number of data items.
     */
    final override fun getItemCount(view: View): Int = 1

    // Rectangles reused on every call.
    val viewBounds: Rect = Rect()
    /**
     * Target-space rectangle: where the drawable is drawn inside the view, in view-local pixels.
     */
    val contentRect: Rect = Rect()
    /**
     * Source-space rectangle: which part of the drawable, in its own pixels, is shown in
     * contentRect.
     */
    val drawableRect: Rect = Rect()

    /**
     * Each scale type below fills both contentRect and drawableRect before the shared clipping and
     * rendering at the end. No region is added when there is no drawable, when nothing of it
     * overlaps the view, or when the rendered bitmap fails the alpha check.
     */
    final override fun collectRegions(view: View, list: ArrayList<Any>) {
        // The superclass runs first so its regions come before this view's image region in the
        // list.
        super.collectRegions(view, list)

        // Every branch reads drawable sizes, so a missing drawable ends the call here.
        if (view !is ImageView || view.drawable == null) return

        val imageView = view
        val scaleType = imageView.scaleType
        val currentDrawableRect = drawableRect
        val currentContentRect = contentRect

        when (scaleType) {
            // With an identity matrix the drawable sits unscaled at the padding origin. Otherwise
            // its full bounds are mapped through the matrix, and +0.5f rounds positive coordinates
            // to the nearest pixel.
            ImageView.ScaleType.MATRIX -> {
                // The image is transformed by the ImageView's matrix.
                val matrix = imageView.imageMatrix
                val drawable = imageView.drawable

                if (matrix.isIdentity) {
                    currentContentRect.set(
                        imageView.paddingLeft,
                        imageView.paddingTop,
                        imageView.paddingLeft + drawable.intrinsicWidth,
                        imageView.paddingTop + drawable.intrinsicHeight
                    )
                } else {
                    // Get drawable bounds as a float rect.
                    val drawableFloatRect = RectF(
                        0f,
                        0f,
                        drawable.intrinsicWidth.toFloat(),
                        drawable.intrinsicHeight.toFloat()
                    )
                    // Map these bounds to the view's coordinate system.
                    matrix.mapRect(drawableFloatRect)

                    // Convert to an integer Rect.
                    currentContentRect.set(
                        (drawableFloatRect.left + 0.5f).toInt(),
                        (drawableFloatRect.top + 0.5f).toInt(),
                        (drawableFloatRect.right + 0.5f).toInt(),
                        (drawableFloatRect.bottom + 0.5f).toInt()
                    )
                    // Offset by the view's padding.
                    currentContentRect.offset(imageView.paddingLeft, imageView.paddingTop)
                }

                // The visible part of the drawable is the on-screen content area mapped back
                // through the inverse matrix, limited to the drawable's intrinsic size.
                currentDrawableRect.set(
                    0,
                    0,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                val visibleRect = RectF(currentContentRect)
                val inverse = Matrix()
                if (visibleRect.intersect(0f, 0f, imageView.width.toFloat(), imageView.height.toFloat()) &&
                    matrix.invert(inverse)
                ) {
                    visibleRect.offset(-imageView.paddingLeft.toFloat(), -imageView.paddingTop.toFloat())
                    inverse.mapRect(visibleRect)
                    val mappedRect = Rect()
                    visibleRect.round(mappedRect)
                    if (mappedRect.intersect(currentDrawableRect)) currentDrawableRect.set(mappedRect)
                }
            }

            // A null scale type is handled as FIT_CENTER. A drawable that reports -1 (no intrinsic
            // size) falls back to its bounds.
            null, ImageView.ScaleType.FIT_CENTER -> {
                val mDrawable = imageView.drawable
                val mDrawableWidth =
                    if (mDrawable.intrinsicWidth == -1) mDrawable.bounds.width() else mDrawable.intrinsicWidth
                val mDrawableHeight =
                    if (mDrawable.intrinsicHeight == -1) mDrawable.bounds.height() else mDrawable.intrinsicHeight
                val vWidth = imageView.width - imageView.paddingLeft - imageView.paddingRight
                val vHeight = imageView.height - imageView.paddingTop - imageView.paddingBottom

                // Largest size keeping the drawable's aspect ratio that fits the content area.
                val scaledWidth =
                    minOf(vWidth, (vHeight / mDrawableHeight.toFloat() * mDrawableWidth).toInt())
                // Example: a 200x100 content area and a 50x50 drawable give scaledWidth = min(200,
                // 100/50*50) = 100 and scaledHeight = min(100, 50*200/50) = 100. The result is
                // centred at left 50, right 150.
                val scaledHeight =
                    minOf(vHeight, (mDrawableHeight * (vWidth / mDrawableWidth.toFloat())).toInt())

                // Center it in the content area.
                val left = (vWidth - scaledWidth) / 2 + imageView.paddingLeft
                val top = (vHeight - scaledHeight) / 2 + imageView.paddingTop
                val right = (vWidth + scaledWidth) / 2 + imageView.paddingLeft
                val bottom = (vHeight + scaledHeight) / 2 + imageView.paddingTop

                currentContentRect.set(left, top, right, bottom)
                currentDrawableRect.set(0, 0, mDrawableWidth, mDrawableHeight)
            }

            // Same fallback to bounds for a -1 intrinsic size as FIT_CENTER.
            ImageView.ScaleType.CENTER_INSIDE -> {
                val mDrawable = imageView.drawable
                val mDrawableWidth =
                    if (mDrawable.intrinsicWidth == -1) mDrawable.bounds.width() else mDrawable.intrinsicWidth
                val mDrawableHeight =
                    if (mDrawable.intrinsicHeight == -1) mDrawable.bounds.height() else mDrawable.intrinsicHeight
                val vWidth = imageView.width - imageView.paddingLeft - imageView.paddingRight
                val vHeight = imageView.height - imageView.paddingTop - imageView.paddingBottom

                // Like FIT_CENTER, but the drawable is never scaled above its own size.
                val insideWidth =
                    minOf(minOf(vWidth, (vHeight / mDrawableHeight.toFloat() * mDrawableWidth).toInt()), mDrawableWidth)
                // The extra cap keeps a 20x20 drawable at 20x20 in a 200x100 area, where
                // FIT_CENTER would enlarge it to 100x100.
                val insideHeight =
                    minOf(minOf(vHeight, (mDrawableHeight * (vWidth / mDrawableWidth.toFloat())).toInt()), mDrawableHeight)

                val insideLeft = (vWidth - insideWidth) / 2 + imageView.paddingLeft
                val insideTop = (vHeight - insideHeight) / 2 + imageView.paddingTop
                val insideRight = (vWidth + insideWidth) / 2 + imageView.paddingLeft
                val insideBottom = (vHeight + insideHeight) / 2 + imageView.paddingTop

                currentContentRect.set(insideLeft, insideTop, insideRight, insideBottom)
                currentDrawableRect.set(0, 0, mDrawableWidth, mDrawableHeight)
            }

            // Padding is not used here: centring and clipping are against the whole view width and
            // height.
            ImageView.ScaleType.CENTER -> {
                // The image is centered without being scaled.
                val drawable = imageView.drawable
                val intrinsicWidth = drawable.intrinsicWidth.takeIf { it != -1 } ?: drawable.bounds.width()
                val intrinsicHeight = drawable.intrinsicHeight.takeIf { it != -1 } ?: drawable.bounds.height()

                // The view may be smaller than the drawable. Clip to view bounds to get what's visible.
                val clippedWidth = minOf(intrinsicWidth, imageView.width)
                val clippedHeight = minOf(intrinsicHeight, imageView.height)

                // Center this visible part within the view.
                currentContentRect.set(
                    (imageView.width - clippedWidth) / 2,
                    (imageView.height - clippedHeight) / 2,
                    (imageView.width + clippedWidth) / 2,
                    (imageView.height + clippedHeight) / 2
                )

                // Calculate which part of the drawable is visible.
                val dLeft = (intrinsicWidth - imageView.width) / 2
                // Example: a 300px-wide drawable in a 100px view gives dLeft = 100 and right =
                // (100 + 300) / 2 = 200, so drawable columns 100..200 are shown. For a smaller
                // drawable, dLeft is negative and is raised to 0.
                val dTop = (intrinsicHeight - imageView.height) / 2
                currentDrawableRect.set(
                    maxOf(0, dLeft),
                    maxOf(0, dTop),
                    if ((imageView.width + intrinsicWidth) / 2 > intrinsicWidth) intrinsicWidth else (imageView.width + intrinsicWidth) / 2,
                    if ((imageView.height + intrinsicHeight) / 2 > intrinsicHeight) intrinsicHeight else (imageView.height + intrinsicHeight) / 2
                )
            }

            // The result is anchored at the top-left of the content area, with the aspect ratio
            // kept by taking the smaller of the two scaled sizes.
            ImageView.ScaleType.FIT_START -> {
                val drawable = imageView.drawable
                val vWidth = imageView.width - imageView.paddingLeft - imageView.paddingRight
                val vHeight = imageView.height - imageView.paddingTop - imageView.paddingBottom

                val intrinsicWidth = drawable.intrinsicWidth.takeIf { it != -1 } ?: drawable.bounds.width()
                val intrinsicHeight = drawable.intrinsicHeight.takeIf { it != -1 } ?: drawable.bounds.height()

                // Scale the drawable to fit inside the content area.
                val widthScale = vWidth.toFloat() / intrinsicWidth
                val heightScale = vHeight.toFloat() / intrinsicHeight
                val actualWidth =
                    minOf(vWidth, (intrinsicWidth * heightScale).toInt())
                val actualHeight =
                    minOf(vHeight, (intrinsicHeight * widthScale).toInt())

                // Position at the top-left.
                currentContentRect.set(
                    imageView.paddingLeft,
                    imageView.paddingTop,
                    imageView.paddingLeft + actualWidth,
                    imageView.paddingTop + actualHeight
                )

                currentDrawableRect.set(
                    0,
                    0,
                    intrinsicWidth,
                    intrinsicHeight
                )
            }

            // The result is anchored at the bottom-right: right and bottom are the content edges,
            // and left and top are pulled back by the scaled size.
            ImageView.ScaleType.FIT_END -> {
                val drawable = imageView.drawable
                val intrinsicWidth = drawable.intrinsicWidth.takeIf { it != -1 } ?: drawable.bounds.width()
                val intrinsicHeight = drawable.intrinsicHeight.takeIf { it != -1 } ?: drawable.bounds.height()
                val vWidth = imageView.width - imageView.paddingLeft - imageView.paddingRight
                val vHeight = imageView.height - imageView.paddingTop - imageView.paddingBottom

                val widthScale = vWidth.toFloat() / intrinsicWidth
                val heightScale = vHeight.toFloat() / intrinsicHeight

                val actualWidth =
                    minOf(vWidth, (intrinsicWidth * heightScale).toInt())
                val actualHeight =
                    minOf(vHeight, (intrinsicHeight * widthScale).toInt())

                // Position at the bottom-right.
                currentContentRect.set(
                    imageView.paddingLeft + vWidth - actualWidth,
                    imageView.paddingTop + vHeight - actualHeight,
                    imageView.width - imageView.paddingRight,
                    imageView.height - imageView.paddingBottom
                )

                currentDrawableRect.set(
                    0,
                    0,
                    intrinsicWidth,
                    intrinsicHeight
                )
            }

            // The whole drawable fills the content area, so the source rectangle is always the
            // full intrinsic size.
            ImageView.ScaleType.FIT_XY -> {
                // The image is stretched to fill the view.
                val drawable = imageView.drawable

                currentContentRect.set(
                    imageView.paddingLeft,
                    imageView.paddingTop,
                    imageView.width - imageView.paddingRight,
                    imageView.height - imageView.paddingBottom
                )

                currentDrawableRect.set(
                    0,
                    0,
                    drawable.intrinsicWidth.takeIf { it != -1 } ?: drawable.bounds.width(),
                    drawable.intrinsicHeight.takeIf { it != -1 } ?: drawable.bounds.height()
                )
            }

            // The scaled image covers the content area on both axes, so one axis overflows. The
            // larger scale picks the axis that fills the area.
            ImageView.ScaleType.CENTER_CROP -> {
                val drawable = imageView.drawable
                val intrinsicWidth = drawable.intrinsicWidth.takeIf { it != -1 } ?: drawable.bounds.width()
                val intrinsicHeight = drawable.intrinsicHeight.takeIf { it != -1 } ?: drawable.bounds.height()
                val vWidth = imageView.width - imageView.paddingLeft - imageView.paddingRight
                val vHeight = imageView.height - imageView.paddingTop - imageView.paddingBottom

                // Calculate the scaled size that fills the content area.
                val widthScale = vWidth / intrinsicWidth.toFloat()
                val heightScale = vHeight / intrinsicHeight.toFloat()
                val finalWidth =
                    maxOf(vWidth, (intrinsicWidth * heightScale).toInt())
                val finalHeight =
                    maxOf(vHeight, (intrinsicHeight * widthScale).toInt())

                // Calculate the scale factor to convert view coordinates to drawable coordinates.
                val scaleFactorToDrawable = 1.0f / maxOf(widthScale, heightScale)

                // This is the area the scaled drawable occupies, which may be larger than the view.
                // Its coordinates can be outside the view's bounds.
                val imageScreenLeft =
                    (vWidth - finalWidth) / 2 + imageView.paddingLeft
                // Example: a 100x100 area and a 200x100 drawable give finalWidth = 200, so left =
                // -50 (without padding). The off-screen 50px then become a drawable left edge of
                // 49 after the conversion below.
                val imageScreenTop =
                    (vHeight - finalHeight) / 2 + imageView.paddingTop
                val imageScreenRight =
                    (vWidth + finalWidth) / 2 + imageView.paddingLeft
                val imageScreenBottom =
                    (vHeight + finalHeight) / 2 + imageView.paddingTop

                currentContentRect.set(
                    imageScreenLeft,
                    imageScreenTop,
                    imageScreenRight,
                    imageScreenBottom
                )

                // Convert the parts lying outside the view into the drawable's coordinate system.
                currentDrawableRect.set(
                    -(imageScreenLeft.coerceAtMost(0) * scaleFactorToDrawable + 0.5f).toInt(),
                    -(imageScreenTop.coerceAtMost(0) * scaleFactorToDrawable + 0.5f).toInt(),
                    intrinsicWidth + ((imageScreenRight - finalWidth).coerceAtMost(0) * scaleFactorToDrawable + 0.5f).toInt(),
                    intrinsicHeight + ((imageScreenBottom - finalHeight).coerceAtMost(0) * scaleFactorToDrawable + 0.5f).toInt()
                )
            }
        }

        // Clip the drawing area to the view's visible bounds.
        viewBounds.right = imageView.width
        viewBounds.bottom = imageView.height

        // Rect.intersect clips contentRect in place when the two overlap. With no overlap it
        // returns false and nothing is emitted.
        if (!currentContentRect.intersect(viewBounds)) {
            return // The image is entirely outside the view and not visible.
        }

        // Render the visible part of the drawable.
        val bitmap = DrawableUtils.drawDrawableToSurface(imageView.drawable, currentDrawableRect)

        // A copy of contentRect is stored because that rectangle is reused and overwritten on the
        // next call.
        if (bitmap.anyMatch(SceneJsonMapper.alphaAbove21))
            list.add(
                Skeleton(1, bitmap, 0, Rect(currentContentRect), null, null, false)
            )
    }

    /**
     * Clickable image views are reported as buttons. All others are reported as images.
     */
    override fun getViewRole(view: View): RenderTarget {
        if(view.isClickable)
            return RenderTarget.BUTTON
        return RenderTarget.IMAGE
    }
}
