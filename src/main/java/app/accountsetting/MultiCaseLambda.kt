/*
 * Implements many unrelated one-argument callbacks in one class, picking the case by kind. Each
 * case casts the argument and the captured target to the types that case expects, so a kind paired
 * with the wrong target or argument fails with an exception when invoked. The cases write bytes to
 * a stream, format a value, forward text, read animated sizes and Oklab colors, set layer alpha,
 * route touch events, cancel a pending call, build border drawing, click, scroll, store pointer
 * and layout positions, and map offsets. Kind 0, negative kinds and kinds above 16 all fall to the
 * last case, which disposes stale precomposed slots.
 */
package app.accountsetting

import android.view.MotionEvent
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.AnimationMultiCaseLambda
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.BorderCache
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.ClickablePointerInputNode
import androidx.compose.foundation.DrawContentOnlyLambda
import androidx.compose.foundation.RoundRectBorderDrawLambda
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shrink
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.platform.PlatformMultiCaseLambda
import androidx.compose.ui.text.BorderImageDrawLambda
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.viewinterop.AndroidViewHolder
import animation.AnimatedAlpha
import callback.ChangeCallback
import editprofile.EditScreenStateLambda
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import pending.PendingCallOwner
import pointer.PointerPosition
import pointer.PointerPositionState
import positioning.OffsetMapper
import positioning.PositionedNode

/** One-argument function whose behaviour is selected by [kind]; [target] is the captured object. */
class MultiCaseLambda(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Writes the whole captured byte array to the given stream, and the result is Unit.
        1 -> {
            val p1 = p1 as OutputStream
            (target as ByteArray).let { p1.write(it) }
        }
        2 -> {
            // Copies the buffered bytes into the given stream and only then closes the buffer, so
            // the bytes are written before the buffer is closed.
            val p1 = p1 as OutputStream
            (target as ByteArrayOutputStream).writeTo(p1)
            target.close()
        }
        // An argument identical to the target prints as "(this)" instead of being formatted again,
        // and a null argument prints as "null".
        3 -> if (p1 === target) "(this)" else p1.toString()
        4 -> {
            val p1 = p1 as String
            (target as EditScreenStateLambda).invoke(p1)
            Unit
        }
        5 -> {
            @Suppress("UNCHECKED_CAST")
            val state = (target as AnimatedContentTransitionScopeImpl<Any?>).targetSizeMap[p1]
            state?.value ?: IntSize.Zero
        }
        6 -> {
            val p1 = p1 as AnimationVector4D
            // Reads the vector as alpha, L, a, b in v1 to v4, clamps L and alpha to 0..1 and a and
            // b to -0.5..0.5, then converts from Oklab to the captured color space. Example: v =
            // (1.2, 0.5, 0.7, -0.1) becomes L 0.5, a 0.5, b -0.1 and alpha 1.0.
            Color(
                p1.v2.coerceIn(0.0f, 1.0f),
                p1.v3.coerceIn(-0.5f, 0.5f),
                p1.v4.coerceIn(-0.5f, 0.5f),
                p1.v1.coerceIn(0.0f, 1.0f),
                ColorSpaces.Oklab,
            ).convert(target as ColorSpace)
        }
        7 -> {
            (p1 as GraphicsLayerScope).alpha = (target as AnimatedAlpha).alpha.value.toFloat()
            Unit
        }
        8 -> {
            val p1 = p1 as MotionEvent
            val holder = target as AndroidViewHolder
            // Masked actions 0 to 6 take the touch path; every other action, such as hover or
            // scroll, takes the generic motion path. The result is the Boolean that the dispatch
            // returns.
            when (p1.actionMasked) {
                // down, up, move, cancel, outside, pointer down, pointer up
                0, 1, 2, 3, 4, 5, 6 -> holder.dispatchTouchEvent(p1)
                else -> holder.dispatchGenericMotionEvent(p1)
            }
        }
        9 -> {
            val p1 = p1 as Throwable?
            (target as PendingCallOwner).let { owner ->
                owner.pendingCall?.cancel(p1)
                owner.pendingCall = null
            }
        }
        10 -> {
            val p1 = p1 as CacheDrawScope
            val node = target as BorderModifierNode
            // Only the content is drawn when the scaled width is negative or the area has no
            // positive side. A width of zero equals Dp.Hairline, so it still passes and is drawn
            // as 1 pixel.
            if (p1.density * node.width.value >= 0.0f && p1.size.minDimension > 0.0f) {
                // The stroke in pixels is the scaled width rounded up, or 1 for a hairline, capped
                // at half the short side rounded up. Example: 2.5dp at density 2 on a 100x6 area
                // gives min(5, 3) = 3.
                val strokeWidth = min(
                    if (node.width == Dp.Hairline) 1.0f else ceil(p1.density * node.width.value),
                    ceil(p1.size.minDimension / 2),
                )
                // Insetting by half the stroke keeps a centred stroke inside the bounds. Example:
                // stroke 4 on 100x50 starts at (2, 2) with size 96x46.
                val halfStroke = strokeWidth / 2
                val topLeft = Offset(halfStroke, halfStroke)
                val borderSize = Size(p1.size.width - strokeWidth, p1.size.height - strokeWidth)
                // The stroke covers the whole drawing area, so the shape is filled instead
                val fillArea = strokeWidth * 2 > p1.size.minDimension
                when (val outline = node.shape.createOutline(p1.size, p1.layoutDirection, p1)) {
                    is Outline.Generic -> {
                        val brush = node.brush
                        if (!fillArea) {
                            // A solid color only needs an alpha mask that is drawn with a tint
                            val colorFilter: ColorFilter?
                            val config: ImageBitmapConfig
                            if (brush is SolidColor) {
                                colorFilter = ColorFilter.tint(brush.value)
                                config = ImageBitmapConfig.Alpha8
                            } else {
                                config = ImageBitmapConfig.Argb8888
                                colorFilter = null
                            }
                            // Everything offscreen is laid out in the outline's own bounds, not in
                            // the full drawing area.
                            val pathBounds = outline.path.getBounds()
                            // The cache belongs to the node and persists across draws, so its
                            // path, bitmap, canvas and draw scope are allocated only when they are
                            // absent.
                            if (node.borderCache == null) {
                                node.borderCache = BorderCache()
                            }
                            val cache = node.borderCache!!
                            // The bounding rectangle with the outline cut out of it
                            val maskPath = cache.borderPath ?: Path().also { cache.borderPath = it }
                            maskPath.reset()
                            maskPath.addRect(pathBounds)
                            maskPath.op(maskPath, outline.path, PathOperation.Difference)
                            // Handed to the draw lambda below and filled once the bitmap has been
                            // rendered.
                            val imageRef = Ref.ObjectRef<ImageBitmap>()
                            val pathBoundsSize = IntSize(
                                ceil(pathBounds.width).toInt(),
                                ceil(pathBounds.height).toInt(),
                            )
                            var targetImageBitmap = cache.imageBitmap
                            var targetCanvas = cache.canvas
                            // An Argb8888 bitmap can hold either kind of content, so it is kept
                            // for a solid-color border too; an Alpha8 bitmap is reused only when
                            // Alpha8 is wanted.
                            val compatibleConfig = targetImageBitmap?.config == ImageBitmapConfig.Argb8888 ||
                                config == targetImageBitmap?.config
                            // The bitmap is replaced when it is missing, when the area is wider or
                            // taller than the bitmap, or when its config cannot hold the content.
                            // A smaller area keeps the larger bitmap, and a new one is sized to
                            // the outline bounds.
                            if (targetImageBitmap == null || targetCanvas == null ||
                                p1.size.width > targetImageBitmap.width ||
                                p1.size.height > targetImageBitmap.height || !compatibleConfig
                            ) {
                                targetImageBitmap = ImageBitmap(pathBoundsSize.width, pathBoundsSize.height, config)
                                cache.imageBitmap = targetImageBitmap
                                targetCanvas = Canvas(targetImageBitmap)
                                cache.canvas = targetCanvas
                            }
                            val drawScope = cache.canvasDrawScope ?: CanvasDrawScope().also { cache.canvasDrawScope = it }
                            val drawSize = pathBoundsSize.toSize()
                            // Renders the border into the offscreen bitmap
                            drawScope.draw(p1, p1.layoutDirection, targetCanvas, drawSize) {
                                // Clears whatever an earlier draw left in the reused bitmap before
                                // painting.
                                drawRect(Color.Black, size = drawSize, blendMode = BlendMode.Clear)
                                translate(-pathBounds.left, -pathBounds.top) {
                                    // The stroke is drawn at twice the width, centred on the
                                    // outline, and the mask then erases its outer half, leaving a
                                    // border strokeWidth wide inside the shape.
                                    drawPath(outline.path, brush, style = Stroke(strokeWidth * 2))
                                    // Slightly enlarged so that clearing the mask leaves no seam
                                    scale((size.width + 1) / size.width, (size.height + 1) / size.height) {
                                        // Example: for bounds of 100x50 the scale factors are 1.01
                                        // and 1.02, so the cleared mask reaches about one pixel
                                        // further each way.
                                        drawPath(maskPath, brush, blendMode = BlendMode.Clear)
                                    }
                                }
                            }
                            // Called after rendering has finished, before the bitmap is handed to
                            // the draw lambda.
                            targetImageBitmap.prepareToDraw()
                            imageRef.element = targetImageBitmap
                            p1.onDrawWithContent(BorderImageDrawLambda(pathBounds, imageRef, pathBoundsSize, colorFilter))
                        } else p1.onDrawWithContent(PlatformMultiCaseLambda(21, outline, brush))
                    }
                    is Outline.Rounded -> {
                        val brush = node.brush
                        val roundRect = outline.roundRect
                        // A simple round rect has the same radius at every corner, so the top-left
                        // radius describes the whole border and no path is needed.
                        if (roundRect.isSimple) {
                            val stroke = Stroke(strokeWidth)
                            p1.onDrawWithContent(
                                RoundRectBorderDrawLambda(
                                    fillArea,
                                    brush,
                                    roundRect.topLeftCornerRadius,
                                    halfStroke,
                                    strokeWidth,
                                    topLeft,
                                    borderSize,
                                    stroke,
                                )
                            )
                        } else {
                            if (node.borderCache == null) {
                                node.borderCache = BorderCache()
                            }
                            val cache = node.borderCache!!
                            val path = cache.borderPath ?: Path().also { cache.borderPath = it }
                            path.reset()
                            // The outer edge is the full round rect; without the cut below, this
                            // same path fills the shape when the stroke would cover it.
                            path.addRoundRect(roundRect)
                            if (!fillArea) {
                                // Cut out the inner edge of the border
                                val insetPath = Path()
                                // Example: stroke 4 on a 100x50 round rect gives an inner rect
                                // from (4, 4) to (96, 46), with each corner radius shrunk by 4.
                                insetPath.addRoundRect(
                                    RoundRect(
                                        strokeWidth,
                                        strokeWidth,
                                        roundRect.width - strokeWidth,
                                        roundRect.height - strokeWidth,
                                        roundRect.topLeftCornerRadius.shrink(strokeWidth),
                                        roundRect.topRightCornerRadius.shrink(strokeWidth),
                                        roundRect.bottomRightCornerRadius.shrink(strokeWidth),
                                        roundRect.bottomLeftCornerRadius.shrink(strokeWidth),
                                    )
                                )
                                // The ring left after this difference is what gets drawn, in place
                                // of a stroked path.
                                path.op(path, insetPath, PathOperation.Difference)
                            }
                            p1.onDrawWithContent(PlatformMultiCaseLambda(22, path, brush))
                        }
                    }
                    is Outline.Rectangle -> {
                        val brush = node.brush
                        // A filled rectangle covers the whole area from the origin, while a
                        // stroked one uses the half-stroke inset and the reduced size.
                        val rectTopLeft = if (fillArea) Offset.Zero else topLeft
                        val rectSize = if (fillArea) p1.size else borderSize
                        val style = if (fillArea) Fill else Stroke(strokeWidth)
                        p1.onDrawWithContent(AnimationMultiCaseLambda(brush, rectTopLeft, rectSize, style, 1))
                    }
                }
            } else p1.onDrawWithContent(DrawContentOnlyLambda.INSTANCE)
        }
        // The argument is ignored; the click runs only while the node is enabled, and the result
        // is Unit.
        11 -> {
            (target as ClickablePointerInputNode).let { node ->
                if (node.enabled) node.onClick()
            }
        }
        12 -> {
            // Applies a scroll delta and returns how much of it was used. The fraction lost when
            // rounding to whole pixels is kept in accumulator and added to the next delta.
            val v = (p1 as Number).toFloat()
            (target as ScrollState).let { scrollState ->
                val s = v + scrollState.valueState.intValue + scrollState.accumulator
                val r = s.coerceIn(0.0f, scrollState.maxValueState.intValue.toFloat())
                // When nothing was clamped, the full delta v counts as used, even though consumed
                // also includes the earlier accumulator.
                val unchanged = s == r
                val consumed = r - scrollState.valueState.intValue
                // Example: value 10, accumulator 0.3, max 50 and delta 5 give s = 15.3, consumed
                // 5.3 and rounded 5, so the value becomes 15, the accumulator stays 0.3 and 5 is
                // returned.
                val consumedInt = Math.round(consumed)
                scrollState.valueState.intValue = scrollState.valueState.intValue + consumedInt
                scrollState.accumulator = consumed - consumedInt
                // Example: value 48 with delta 5 and max 50 clamps 53 to 50, so the value becomes
                // 50 and 2 is returned instead of 5.
                if (unchanged) v else consumed
            }
        }
        13 -> {
            val offset = p1 as Offset
            (target as PointerPositionState).let {
                // Wraps the offset in a new PointerPosition, replacing any earlier one; the result
                // is Unit.
                it.position.value = PointerPosition(offset)
            }
        }
        14 -> {
            (target as ChangeCallback).invoke()
            Unit
        }
        15 -> {
            val p1 = p1 as LayoutCoordinates
            (target as PositionedNode).let { it.layoutState.coordinates = p1 }
        }
        16 -> {
            // The result is whatever mapOffset returns for the mapper's own source and bounds
            // together with this offset.
            val offset = p1 as Offset
            (target as OffsetMapper).let { mapper ->
                OffsetMapper.mapOffset(mapper, mapper.source, offset, mapper.bounds)
            }
        }
        else -> (p1 as Map.Entry<Any?, SubcomposeLayoutState.PrecomposedSlotHandle>).let { (obj, precomposedSlotHandle) ->
            (target as LayoutNodeSubcompositionsState).let { state ->
                val index = state.postLookaheadComposedSlotIds.indexOf(obj)
                // Slots that are no longer composed are disposed and removed
                if (index >= 0 && index < state.postLookaheadPresentSlotsCount) false else {
                    // An id not found, or found at or beyond postLookaheadPresentSlotsCount, has
                    // its handle disposed and gives true; ids within the present count give false
                    // and keep their handle. Example: ids [a, b, c] with a count of 2 keep a and b
                    // but dispose c.
                    precomposedSlotHandle.dispose()
                    true
                }
            }
        }
    }
}
