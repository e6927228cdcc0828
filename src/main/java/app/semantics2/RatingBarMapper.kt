package app.semantics2

import android.view.View
import android.widget.RatingBar
import app.collection.ListUtils
import app.snapshot.Skeleton

/**
 * Maps RatingBar views, keeping SeekBarMapper's depth of 1 and null render target but building its
 * own drawable list.
 */
internal open class RatingBarMapper : SeekBarMapper() {
    override fun getViewClass(): Class<*>? {
        return viewClass5
    }

    /**
     * Does not call super, so no thumb is added; the list holds only the background, then the
     * stars.
     */
    final override fun collectDrawables(view: View, drawables: ArrayList<Skeleton>) {
        val outline = view.getBackground()?.let { DrawableBounds.createDrawableInfo(it, null) }
        ListUtils.addIfNotNull(drawables, outline)
        if (view !is RatingBar) {
            return
        }
        // Draw the stars from the progress drawable.
        val progress = view.getProgressDrawable()?.let { DrawableBounds.createDrawableInfo(it, null) }
        // Without a progress drawable only the background is recorded.
        progress ?: return
        // Moves the stars inside the padding: with paddingLeft 8 and paddingTop 4 the rect shifts
        // 8 right and 4 down.
        progress.rect.offset(view.getPaddingLeft(), view.getPaddingTop())
        ListUtils.addIfNotNull(drawables, progress)
    }

    companion object {
        private val viewClass5: Class<*> = RatingBar::class.java
    }
}
