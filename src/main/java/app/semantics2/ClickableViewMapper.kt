package app.semantics2

import android.view.View
import android.widget.Button
import app.snapshot.RenderTarget

/**
 * An important, clickable part of the user interface.
 */
internal open class ClickableViewMapper : TextViewRenderer() {
    override fun getViewClass(): Class<*>? {
        return Button::class.java
    }

    /**
     * Final, so every subclass, CompoundButtonMapper and SwitchMapper included, reports BUTTON.
     */
    final override fun getRenderTarget(view: View): RenderTarget? {
        return RenderTarget.BUTTON
    }
}
