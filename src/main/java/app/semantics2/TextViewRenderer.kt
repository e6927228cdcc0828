/*
 * Turns a TextView into skeleton shapes. After the superclass shapes, it places each compound
 * drawable beside the text area, then adds line shapes from the text layout, or from the hint
 * layout when the text is empty. collectTextLines positions lines by compound paddings, horizontal
 * scroll and vertical gravity, and scrollOffset uses the same scrollability test. Clickable views
 * are tagged as buttons, and recording requires every compound drawable to report opaque.
 */
package app.semantics2

import android.graphics.Point
import android.os.Build
import android.text.Layout
import android.view.View
import android.widget.TextView
import app.reflect.ReflectionHelper
import app.render.TextureProbe
import app.snapshot.RenderTarget
import app.snapshot.Skeleton
import com.google.common.util.concurrent.b_2

/**
 * Renders TextView content in the semantic tree: compound drawables and
 * the text (or hint) lines.
 */
open class TextViewRenderer : TextureProbe() {

    override fun getViewClass(): Class<*> = TextView::class.java

    final override fun traversalMode(view: View) = 1

    override fun collectShapes(view: View, list: ArrayList<Skeleton>) {
        super.collectShapes(view, list)
        if (view !is TextView) return

        // TextView content: extract compound drawables (left, top, right, bottom)
        for ((idx, drawable) in view.compoundDrawables.withIndex()) {
            if (drawable == null) continue
            val drawableSh = captureDrawable(drawable, null) ?: continue
            val r = drawableSh.rect
            when (idx) {
                // Left drawable: x sits at paddingLeft and y is centered in the compound-padding
                // box; e.g. height 100, compound paddings 10/10 and a drawable 24 tall give y = 10
                // + 40 - 12 = 38.
                0 -> r.offset(
                    view.paddingLeft,
                    view.compoundPaddingTop + (view.height - view.compoundPaddingTop - view.compoundPaddingBottom) / 2 - r.height() / 2
                )
                1 -> r.offset(
                    view.compoundPaddingLeft + (view.width - view.compoundPaddingLeft - view.compoundPaddingRight) / 2 - r.width() / 2,
                    view.paddingTop
                )
                // Right drawable: flush against the right padding, e.g. width 200, paddingRight 8
                // and a drawable 24 wide give x = 168; y is centered as for the left one.
                2 -> r.offset(
                    view.width - view.paddingRight - r.width(),
                    view.compoundPaddingTop + (view.height - view.compoundPaddingTop - view.compoundPaddingBottom) / 2 - r.height() / 2
                )
                3 -> r.offset(
                    view.compoundPaddingLeft + (view.width - view.compoundPaddingLeft - view.compoundPaddingRight) / 2 - r.width() / 2,
                    view.height - view.paddingBottom - r.height()
                )
            }
            list.add(drawableSh)
        }

        // Empty text: collect the hint layout's lines instead
        val text =view.text
        if (text.isEmpty()) {
            // The finally block adds the elapsed nanoseconds to b_2.e even when the block returns
            // early or throws, pairing with the b_2.f_2 increment.
            b_2.f_2 += 1; val s = System.nanoTime()
            try {
                // getHintLayout is looked up reflectively; a null or non-Layout result returns
                // without hint lines, and lookup or invoke failures are printed and swallowed.
                val hintLayout = ReflectionHelper.findMethod(
                    view.javaClass,
                    "getHintLayout",
                    Layout::class.java
                ).invoke(view) as? Layout ?: return
                collectTextLines(view, hintLayout, list)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally { b_2.e += System.nanoTime() - s }
        } else {
            b_2.f_2 += 1; val s = System.nanoTime()
            try {
                // Unlike the hint branch, exceptions here are not caught; a null layout adds no
                // text shapes.
                val layout = view.layout ?: return
                collectTextLines(view, layout, list)
            } finally { b_2.e += System.nanoTime() - s }
        }
    }

    final override fun scrollOffset(view: View): Point? {
        if (view !is TextView) return null
        // When the text scrolls horizontally, the glyphs are shifted by scrollX/scrollY.
        val scrollable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            // Before API 29, a layout width of exactly 1 shl 20 (1048576) is taken as horizontally
            // scrollable.
            view.isHorizontallyScrollable else view.layout?.width == 1 shl 20
        return if (scrollable) Point(view.scrollX, view.scrollY) else null
    }

    override fun renderTarget(view: View) =
        if (view.isClickable) RenderTarget.BUTTON else RenderTarget.TEXT

    final override fun canRecord(view: View): Boolean =
        super.canRecord(view) && view is TextView
                && view.compoundDrawables.all { it == null || it.isOpaque() }

    companion object {
        /**
         * Collect text-line shapes from [layout], offset by the view's compound
         * paddings, horizontal scroll and vertical gravity.
         */
        fun collectTextLines(view: TextView, layout: Layout, list: ArrayList<Skeleton>) {
            val isHorizontallyScrollable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                view.isHorizontallyScrollable else view.layout?.width == (1 shl 20)
            val scrollXAdj = if (isHorizontallyScrollable) view.scrollX else 0

            val cLeft = view.compoundPaddingLeft - scrollXAdj
            var top = view.compoundPaddingTop
            // Vertical gravity bits: none set -> centered, 0x40 set -> bottom
            when (view.gravity and 0x60) {
                // Masking with 0x60 maps CENTER_VERTICAL (0x10) and no vertical gravity to 0,
                // BOTTOM (0x50) to 0x40, and TOP (0x30) to 0x20, which leaves top at the compound
                // padding. Example: height 100, compound paddings 10/10 and layout height 40 give
                // top = 10 + 20 = 30 when centered, or 10 + 40 = 50 at the bottom.
                0 ->
                    top += (view.height - view.compoundPaddingTop - view.compoundPaddingBottom - layout.height) / 2
                0x40 ->
                    top += (view.height - view.compoundPaddingTop - view.compoundPaddingBottom - layout.height)
            }
            forEachTextRect(
                layout, view.maxLines
            ) { shape ->
                shape.rect.offset(cLeft, top)
                list.add(shape)
            }
        }
    }
}
