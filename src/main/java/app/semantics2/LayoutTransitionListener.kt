package app.semantics2

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup

/** Tags views that are disappearing while a layout transition runs. */
internal class LayoutTransitionListener : LayoutTransition.TransitionListener {
    override fun endTransition(
        transition: LayoutTransition,
        container: ViewGroup,
        view: View,
        transitionType: Int) {
        // Clear the mark once the transition ends.
        if (view.getVisibility() != View.VISIBLE && transitionType == LayoutTransition.DISAPPEARING) {
            view.setTag(2131362449, false)
        }
    }

    override fun startTransition(
        transition: LayoutTransition,
        container: ViewGroup,
        view: View,
        transitionType: Int
    ) {
        // Mark a view that is being hidden by the transition.
        if (view.getVisibility() != View.VISIBLE && transitionType == LayoutTransition.DISAPPEARING) {
            // The same tag id is set to true here and cleared in endTransition, so it is true only
            // while the view is disappearing.
            view.setTag(2131362449, true)
        }
    }
}
