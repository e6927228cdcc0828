/*
 * Maps platform Switch views, adding the track and thumb drawables after those
 * CompoundButtonMapper collects.
 */
package app.semantics2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Switch
import app.collection.ListUtils
import app.snapshot.Skeleton

/**
 * Renderer for [Switch].
 *
 * Switches have two drawables.
 */
internal class SwitchMapper : CompoundButtonMapper() {
    override fun getViewClass(): Class<*> {
        return Switch::class.java
    }

    override fun collectDrawables(view: View, drawables: ArrayList<Skeleton>) {
        // The parent adds the compound button drawable first, so a switch's list ends with that
        // drawable, track, thumb.
        super.collectDrawables(view, drawables)
        if (view !is Switch) {
            return
        }
        // The track first, then the thumb.
        val track: Drawable? = view.getTrackDrawable()
        val trackInfo = if (track != null) {
            DrawableBounds.createDrawableInfo(track, null)
        } else {
            null
        }
        // Nulls are skipped, so a switch missing a track still records its thumb.
        ListUtils.addIfNotNull(drawables, trackInfo)

        val thumb: Drawable? = view.getThumbDrawable()
        val thumbInfo = if (thumb != null) {
            DrawableBounds.createDrawableInfo(thumb, null)
        } else {
            null
        }
        // Bounds are used as createDrawableInfo returns them, with no padding offset like
        // SeekBarMapper applies.
        ListUtils.addIfNotNull(drawables, thumbInfo)
    }
}
