/*
 * Maps AbsSeekBar views through ProgressBarRenderer at a fixed depth of 1 with no render target,
 * adding the thumb drawable after the parent's drawables. Both depth and target are final, so
 * RatingBarMapper inherits them unchanged.
 */
package app.semantics2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.AbsSeekBar
import app.collection.ListUtils
import app.snapshot.RenderTarget
import app.snapshot.Skeleton

internal open class SeekBarMapper : ProgressBarRenderer() {
    override fun getViewClass(): Class<*>? {
        return viewClass4
    }

    final override fun getDepth(view: View): Int {
        return 1
    }

    final override fun getRenderTarget(view: View): RenderTarget? = null

    override fun collectDrawables(view: View, drawables: ArrayList<Skeleton>) {
        // Track and progress drawables from the parent come first, the thumb last.
        super.collectDrawables(view, drawables)
        if (view !is AbsSeekBar) {
            return
        }
        val absSeekBar = view as AbsSeekBar

        // Reading the thumb is guarded; a failure is treated as no thumb.
        val thumb: Drawable? = runCatching { absSeekBar.thumb }.getOrNull()
        val foreground = if (thumb != null) {
            DrawableBounds.createDrawableInfo(thumb, null)
        } else {
            null
        }
        // Shifts the thumb by paddingLeft minus thumbOffset across and paddingTop down:
        // paddingLeft 16 and thumbOffset 12 move it 4 right.
        foreground?.rect?.offset(
            absSeekBar.getPaddingLeft() - absSeekBar.getThumbOffset(), absSeekBar.getPaddingTop())
        ListUtils.addIfNotNull(drawables, foreground)
    }

    companion object {
        private val viewClass4: Class<*> = AbsSeekBar::class.java
    }
}
