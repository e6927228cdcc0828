/*
 * Matches the platform's non-public RadialTimePickerView, loaded by name through reflection, and
 * tags each view it matches with type 2.
 */
package app.semantics2

import rendering.DecoratedViewRenderer
import android.view.View

class RadialTimePickerProbe : DecoratedViewRenderer() {

    val radialTimePickerClass =
        try {
            // If the name cannot be resolved, the class stays null.
            Class.forName("android.widget.RadialTimePickerView")
        } catch (e: Exception) {
            null
        }

    override fun getViewType(view: View): Int {
        return 2
    }

    override fun getViewClass() = radialTimePickerClass
}
