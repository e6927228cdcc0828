/*
 * Turns a rectangle of a bitmap into a coarse ColorGrid of averaged colours, at most 2 by 2 cells,
 * and remembers one result per bitmap. blurCached compares the bitmap's weakly held entry against
 * the requested bounds, the flags, the bitmap's generation id and a hash of the paint. Only on a
 * miss does it call computeBlur. computeBlur samples pixels into pooled accumulators, averages
 * each cell, raises alpha according to how much of the sample was transparent, and can re-render
 * each cell through the paint on the shared 1x1 scratch canvas. blurWithDefaults is the same call
 * with the origin fixed at 0,0.
 */
package app.semantics2

import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.SparseArray
import app.frame.ColorGrid
import app.shared.dispatch.BlurMath
import app.shared.dispatch.PolymorphicHelper
import java.util.WeakHashMap

object BitmapBlurCache {
    /**
     * computeBlur draws one cell at a time into this pixel through scratchCanvas and reads it
     * back, so its content only matters between those two steps.
     */
    val scratchBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    val scratchCanvas = Canvas(scratchBitmap)
    /**
     * computeBlur reads this helper's target as a SparseArray<BlurBuffer> keyed by grid shape, so
     * accumulators are reused across calls instead of being allocated each time.
     */
    val blurBufferPool = PolymorphicHelper(19, 0.toByte())
    /**
     * Weak keys let an entry vanish once its bitmap is otherwise unreachable. Each bitmap holds a
     * single entry, so asking for a different region or paint overwrites the previous result.
     */
    val resultCache = WeakHashMap<Bitmap, BlurCacheEntry>(512)

    fun blurCached(
        bitmap: Bitmap,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        downscale: Boolean,
        paint: Paint?,
        twoPass: Boolean
    ): ColorGrid {
        // A recycled bitmap has no readable pixels, so it yields EMPTY and leaves the cache
        // untouched.
        if (bitmap.isRecycled()) {
            return ColorGrid.EMPTY
        }
        val cache = resultCache
        val cached: BlurCacheEntry? = cache.get(bitmap)

        // Starts from the colour and folds in each effect object's hashCode with a factor of 31,
        // counting a missing effect as 0; a null paint hashes to 0. Changing any of these on the
        // same Paint therefore forces a recompute. The blend mode only takes part on API 29 and
        // above, where getBlendMode exists.
        val paintHash: Int
        if (paint != null) {
            var h = paint.color
            h = 31 * h + (paint.getXfermode()?.hashCode() ?: 0)
            h = 31 * h + (paint.getColorFilter()?.hashCode() ?: 0)
            h = 31 * h + (paint.getMaskFilter()?.hashCode() ?: 0)
            h = 31 * h + (paint.getPathEffect()?.hashCode() ?: 0)
            h = 31 * h + (paint.getShader()?.hashCode() ?: 0)
            if (Build.VERSION.SDK_INT >= 29) {
                h = 31 * h + (paint.getBlendMode()?.hashCode() ?: 0)
            }
            paintHash = h
        } else {
            paintHash = 0
        }

        // A hit needs identical bounds and flags, and also an unchanged generation id, which the
        // bitmap changes whenever its pixels are modified, plus an equal paint hash; any mismatch
        // falls through and overwrites the entry.
        if (cached != null && cached.left == left && cached.top == top && cached.right == right && cached.bottom == bottom && cached.downscale == downscale && cached.twoPass == twoPass) {
            if (cached.generationId == bitmap.getGenerationId() && cached.paintHash == paintHash) {
                return cached.grid
            }
        }

        val effectiveBitmap: Bitmap
        // Pixels of HARDWARE bitmaps cannot be read with getPixel, so a software ARGB_8888 copy is
        // sampled instead. If the copy is null or runs out of memory, the stale entry is dropped
        // and EMPTY is returned uncached, so the next call tries again.
        if (Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            val softCopy = try {
            bitmap.copy(Bitmap.Config.ARGB_8888, false)
        } catch (e: OutOfMemoryError) {
            null
        }
            if (softCopy == null) {
                if (cached != null) {
                    cache.remove(bitmap)
                }
                return ColorGrid.EMPTY
            }
            effectiveBitmap = softCopy
        } else {
            effectiveBitmap = bitmap
        }

        val grid = computeBlur(effectiveBitmap, left, top, right, bottom, downscale, paint, twoPass)
        // The entry is keyed and stamped with the caller's bitmap and its generation id, not the
        // temporary copy, so the next lookup compares against the same object.
        cache.put(bitmap, BlurCacheEntry(left, top, right, bottom, downscale, paintHash, twoPass, bitmap.getGenerationId(), grid))
        return grid
    }

    fun computeBlur(
        bitmap: Bitmap,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        downscale: Boolean,
        paint: Paint?,
        twoPass: Boolean
    ): ColorGrid {
        val w = right - left
        val h = bottom - top

        val step: Int
        var sampleLeft = left
        var sampleTop = top
        // Example: w=140 and h=70 give step = max(140/7, 1) = 20, sampleLeft = left + (140/20)/2 =
        // left+3 and sampleTop = top + (70/20)/2 = top+1. Without downscale, every pixel in the
        // rectangle is visited.
        if (downscale) {
            step = maxOf(maxOf(w, h) / 7, 1)
            sampleLeft = left + (w / step) / 2
            sampleTop = top + (h / step) / 2
        } else {
            step = 1
        }

        // An axis of one pixel or less keeps a single cell even when twoPass is set.
        val cols = if (twoPass && w > 1) 2 else 1
        val rows = if (twoPass && h > 1) 2 else 1

        // Each shape gets its own key: 1x1 gives 1001, two columns by one row gives 1002, one
        // column by two rows gives 2001, and 2x2 gives 2002.
        val key = rows * 1000 + cols
        val map = blurBufferPool.target as SparseArray<BlurBuffer>
        var buf = map.get(key)
        if (buf == null) {
            buf = BlurBuffer(cols, rows)
            map.put(key, buf)
        } else {
            // A reused buffer must be zeroed; otherwise sums from the previous call would be
            // averaged into this one.
            val cells = buf.cells
            for (cell in cells) {
                cell.alphaSum = 0
                cell.redSum = 0
                cell.greenSum = 0
                cell.blueSum = 0
                cell.count = 0
            }
        }

        var totalSamples = 0
        var weightedSamples = 0

        // Vertical sampling: step through y from sampleTop towards bottom
        val yRange = BlurMath.withStep(BlurMath.rangeUntil(sampleTop, bottom), step)
        run {
            var y = yRange.first
            val yEnd = yRange.last
            val yStep = yRange.step
            // The body is skipped when the progression is empty, and the break at the last value
            // stops the counter before it steps past the end.
            if ((yStep > 0 && y <= yEnd) || (yStep < 0 && y >= yEnd)) {
                while (true) {
                    // Horizontal sampling: step through x from sampleLeft towards right
                    val xRange = BlurMath.withStep(BlurMath.rangeUntil(sampleLeft, right), step)
                    var x = xRange.first
                    val xEnd = xRange.last
                    val xStep = xRange.step
                    if ((xStep > 0 && x <= xEnd) || (xStep < 0 && x >= xEnd)) {
                        while (true) {
                            // Sample a single pixel at (x, y)
                            val pixel = bitmap.getPixel(x, y)
                            val a = Color.alpha(pixel)
                            totalSamples++

                            // Skip transparent pixels (alpha < 16 means nearly invisible)
                            if (a >= 16) {
                                val r = Color.red(pixel)
                                val g = Color.green(pixel)
                                val b = Color.blue(pixel)

                                // Accumulate into the grid cell for this pixel's position
                                val gridX = (cols * (x - left)).toFloat() / w
                                val gridY = (rows * (y - top)).toFloat() / h
                                val cell = buf.cells[gridY.toInt() * cols + gridX.toInt()]
                                cell.alphaSum += a
                                cell.redSum += r
                                cell.greenSum += g
                                cell.blueSum += b
                                cell.count++

                                weightedSamples++
                            }

                            if (x == xEnd) break  // reached last x
                            x += xStep
                        }
                    }

                    if (y == yEnd) break  // reached last y
                    y += yStep
                }
            }
        }

        // If no sample reached the alpha threshold, there is nothing to average.
        if (weightedSamples <= 0) return ColorGrid.EMPTY

        val opaqueRatio = weightedSamples.toFloat() / totalSamples
        // Example: if half the samples were kept, opaqueRatio is 0.5 and the factor is 1 - 0.25 =
        // 0.75. When every sample is kept, the factor is 1.
        val transparencyFactor = 1f - (1f - opaqueRatio) * (1f - opaqueRatio)

        val colors = IntArray(cols * rows)
        for (i in colors.indices) {
            val cell = buf.cells.get(i)
            val cellColor: Int
            if (cell.count == 0) {
                cellColor = 0
            } else {
                cellColor = Color.argb(
                    cell.alphaSum / cell.count,
                    cell.redSum / cell.count,
                    cell.greenSum / cell.count,
                    cell.blueSum / cell.count
                )
            }

            // The cell's RGB is kept and its alpha is replaced by 255 - factor*(255-alpha). With
            // factor 0.75, alpha 200 becomes 213, and an empty cell (colour 0) gets alpha 63 over
            // black. With factor 1, alpha is unchanged.
            colors[i] = cellColor and 0xFFFFFF or
                ((255 - transparencyFactor * (255 - Color.alpha(cellColor)).toFloat()).toInt() shl 24)
        }

        if (paint != null) {
            val needsColorBlend: Boolean
            if (Build.VERSION.SDK_INT >= 29) {
                val mode = paint.getBlendMode()
                // Before API 29 no blend mode is read at all. From API 29 on, a null mode and the
                // four SRC modes listed skip the re-render.
                needsColorBlend = mode != null && mode !== BlendMode.SRC && mode !== BlendMode.SRC_IN && mode !== BlendMode.SRC_OUT && mode !== BlendMode.SRC_OVER
            } else {
                needsColorBlend = false
            }

            val needsFilter = paint.getColorFilter() != null || paint.getMaskFilter() != null || paint.getPathEffect() != null || paint.getShader() != null

            if (needsColorBlend || needsFilter) {
                for (i in colors.indices) {
                    // Clearing the pixel to transparent before each draw gives every cell the same
                    // destination for the paint's blending.
                    scratchBitmap.setPixel(0, 0, 0)

                    // Draw the cell color through the paint and read back the result
                    val originalColor = paint.color
                    // The paint's own colour is swapped for the cell colour and then restored, so
                    // the caller's Paint keeps its colour after the loop.
                    paint.color = colors[i]
                    scratchCanvas.drawPaint(paint)
                    paint.color = originalColor

                    colors[i] = scratchBitmap.getPixel(0, 0)
                }
            }
        }

        return ColorGrid(cols, rows, colors)
    }

    /**
     * left and top are fixed at 0. Omitted right and bottom default to the full bitmap size, so
     * the whole bitmap is blurred.
     */
    fun blurWithDefaults(
        bitmap: Bitmap,
        right: Int = bitmap.width,
        bottom: Int = bitmap.height,
        downscale: Boolean = false,
        paint: Paint? = null,
        twoPass: Boolean
    ): ColorGrid = blurCached(bitmap, 0, 0, right, bottom, downscale, paint, twoPass)
}
