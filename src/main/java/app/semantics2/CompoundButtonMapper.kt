/*
 * Widens button mapping to CompoundButton, keeping the BUTTON render target that
 * ClickableViewMapper fixes as final, and adds the compound button's own drawable.
 */
package app.semantics2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CompoundButton
import app.collection.ListUtils
import app.snapshot.Skeleton

/**
 * Mapper for [CompoundButton] that also records its button drawable.
 */
internal open class CompoundButtonMapper : ClickableViewMapper() {
    /**
     * Covers every CompoundButton, not just Button, so checkboxes and radio buttons reach this
     * mapper too.
     */
    override fun getViewClass(): Class<*>? {
        return CompoundButton::class.java
    }

    override fun collectDrawables(view: View, drawables: ArrayList<Skeleton>) {
        // Parent drawables are collected first, so the button drawable always comes after them in
        // the list.
        super.collectDrawables(view, drawables)
        if (view !is CompoundButton) {
            return
        }
        // Falls back to reading the field when the getter returns null.
        var btnDrawable: Drawable? = view.getButtonDrawable()
        if (null == btnDrawable) {
            btnDrawable = android.support.v4.media.session.b_2.w("mButtonDrawable", view) as Drawable?
        }
        val foreground = if (btnDrawable != null) {
            DrawableBounds.createDrawableInfo(btnDrawable, null)
        } else {
            null
        }
        // A null entry is skipped, so a button with no drawable adds nothing here.
        ListUtils.addIfNotNull(drawables, foreground)
    }
}
