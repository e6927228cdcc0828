package ui.bitmap

import android.view.View

/**
 * Helper class providing a predicate to help match views with [WeakViewHolder] instances
 */
class WeakViewMatchPredicate(private val view: View) : (WeakViewHolder) -> Boolean {
    override fun invoke(holder: WeakViewHolder): Boolean {
        // A collected view yields null and never matches a live view.
        return holder.view.get() === view
    }
}
