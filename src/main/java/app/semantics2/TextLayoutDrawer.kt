package app.semantics2

import android.graphics.Color
import android.graphics.Rect
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import app.frame.ColorGrid
import app.snapshot.Skeleton

/**
 * Utility for collecting the data needed to draw text backgrounds.
 */
internal abstract class TextLayoutDrawer {
    companion object {
        /** Shared canvas that records the blocks drawn by a layout. */
        private val recordingCanvas: RecordingCanvas = RecordingCanvas()

        /** Passes the text blocks of [layout], up to [maxLines] lines, to [action]. */
        fun forEachTextRect(
            layout: Layout,
            maxLines: Int,
            action: (Skeleton) -> Unit,
        ) {
            val canvas = recordingCanvas
            if (layout.text is Spanned) {
                // There may be more than one span per line output.
                layout.draw(canvas)
                var lines = 0
                var lastBottom = Int.MIN_VALUE

                val skeletons = canvas.skeletons
                var i = 0
                while (i < skeletons.size) {
                    var c = skeletons[i]
                    var index = i + 1
                    // The inner loop absorbs blocks while they touch and match. For example,
                    // [0,10] and [10,25] of the same color become [0,25], and i then skips both.
                    while (index < skeletons.size) {
                        val nextCurve = skeletons[index]
                        // Merge horizontally adjacent blocks that share colors and radius.
                        if (c.colors != nextCurve.colors) {
                            break
                        }
                        if (c.rect.right != nextCurve.rect.left) {
                            break
                        }
                        if (c.radius != nextCurve.radius) {
                            break
                        }
                        // This changes the recorded rect in place, so the merged block is what
                        // action receives.
                        c.rect.right = nextCurve.rect.right
                        ++index
                    }

                    // A block that starts below the last counted line starts a new line.
                    if (c.rect.top > lastBottom) {
                        lines++
                        if (lines > maxLines) {
                            // Stops at the first block of line maxLines+1. Blocks after it are
                            // never passed on, but they are still cleared below.
                            break
                        }
                        lastBottom = c.rect.bottom
                    }
                    action(c)
                    i = index
                }

                // Clearing keeps blocks from this layout out of the next call on the shared
                // canvas.
                skeletons.clear()
            } else {
                // Without spans, the whole text uses one color taken from the paint.
                val rawPaint: TextPaint = layout.paint

                val accentColor = PaintUtils.resolveEffectiveColor(rawPaint)
                // Skip when the color is fully transparent.
                if (Color.alpha(accentColor) != 0) {
                    // At most maxLines lines, and never more than the layout has. A maxLines of
                    // zero or less gives none.
                    val lines = Math.min(maxLines, layout.lineCount)
                    for (i in 0 until lines) {
                        val text = layout.text

                        // Skip lines that hold only whitespace.
                        var begin = layout.getLineStart(i)
                        val end = layout.getLineEnd(i)
                        // Advances past leading characters that the check accepts. When it reaches
                        // the line end, the line is skipped.
                        while (begin < end) {
                            if (!com.google.common.util.concurrent.b_2.G(text.get(begin))) {
                                break
                            }
                            ++begin
                        }
                        if (begin < end) {
                            val left = layout.getLineLeft(i).toInt()
                            val top = layout.getLineTop(i)
                            // The width runs from the line's left edge. For example, left 12 and
                            // max 80 give right 92.
                            val right = (layout.getLineMax(i).toInt() + left)
                            val bottom = layout.getLineBottom(i)

                            action(
                                Skeleton(
                                    2,
                                    ColorGrid(accentColor),
                                    0,
                                    Rect(left, top, right, bottom),
                                    null,
                                    null,
                                    false))
                        }
                    }
                }
            }
        }
    }
}
