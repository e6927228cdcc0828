/*
 * Maps platform CalendarView instances to the DATE_PICKER render target, whatever their state; the
 * class is referenced directly, so it is never null.
 */
package app.semantics2

import app.render.DecoratedViewRenderer
import android.view.View
import android.widget.CalendarView
import app.snapshot.RenderTarget

internal class CalendarViewMapper : DecoratedViewRenderer() {
    override fun getViewClass(): Class<*> {
        return CalendarView::class.java
    }

    override fun getRenderTarget(view: View): RenderTarget? {
        return RenderTarget.DATE_PICKER
    }
}
