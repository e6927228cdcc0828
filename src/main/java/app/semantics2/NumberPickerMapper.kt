/*
 * Renders platform NumberPicker views through ClassBoundRenderer at a fixed depth of 2.
 */
package app.semantics2

import android.view.View
import android.widget.NumberPicker

internal class NumberPickerMapper : ClassBoundRenderer() {
    override fun getDepth(view: View): Int {
        return 2
    }

    override fun getViewClass(): Class<*> {
        return NumberPicker::class.java
    }
}
