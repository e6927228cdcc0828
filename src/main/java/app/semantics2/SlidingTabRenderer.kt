/*
 * Binds to TabLayout's SlidingTabIndicator, loaded by name so a failed lookup gives a null view
 * class; for ViewGroup views it adds only what the superclass collects.
 */
package app.semantics2

import android.view.View
import android.view.ViewGroup
import app.snapshot.Skeleton

/**
 * Renderer bound to TabLayout's SlidingTabIndicator.
 */
class SlidingTabRenderer : ClassBoundRenderer() {

    override fun getViewClass(): Class<*>? = try {
        Class.forName("com.google.android.material.tabs.TabLayout\$SlidingTabIndicator")
    } catch (_: Exception) { null }

    override fun collectShapes(view: View, list: ArrayList<Skeleton>) {
        super.collectShapes(view, list)
        if (view !is ViewGroup) return

        try {
            // The parent is read but not used further.
            view.parent
        } catch (e: Exception) {
            // Any exception from reading the parent is printed and swallowed.
            e.printStackTrace()
        }
    }
}
