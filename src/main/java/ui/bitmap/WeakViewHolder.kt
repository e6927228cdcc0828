package ui.bitmap

import android.view.View
import java.lang.ref.WeakReference

/**
 * Holds a view through a weak reference.
 */
sealed class WeakViewHolder(view: View) {
    /**
     * The view may be collected, so get() can return null.
     */
    val view = WeakReference(view)
}
