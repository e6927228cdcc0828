package ui.bitmap

import android.view.View

/**
 * Helper class providing a predicate to help match views with [ReusableBitmapViewHolder] instances
 */
class ViewMatchPredicate(private val view: View) : (ReusableBitmapViewHolder) -> Boolean {
    override fun invoke(holder: ReusableBitmapViewHolder): Boolean {
        // Identity match, so an equal but distinct view does not match.
        return holder.view === view
    }
}
