package app.semantics2

import android.view.View
import androidx.appcompat.widget.FitWindowsLinearLayout

/** Renderer bound to [FitWindowsLinearLayout]. */
class FitWindowsLayoutRenderer : ClassBoundRenderer() {

    override fun getViewClass(): Class<*>? = try {
        // If accessing this member throws, viewClass becomes null and the renderer binds to no
        // class.
        FitWindowsLinearLayout.b  // touch a static member to check the class is usable
        FitWindowsLinearLayout::class.java
    } catch (_: Exception) { null } catch (_: LinkageError) { null }

    override fun traversalMode(view: View) = 1
}
