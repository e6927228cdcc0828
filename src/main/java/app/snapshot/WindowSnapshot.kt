/*
 * Top of a captured tree: a window's bounds, skeletons and ViewSnapshot children, printed under
 * the label Window.
 */
package app.snapshot

import android.graphics.Rect

data class WindowSnapshot(
    val id: String,
    val rect: Rect,
    val skeletons: List<Skeleton>?,
    val subviews: List<ViewSnapshot>?,
    val identity: String,
) {

    override fun toString(): String =
        "Window(id=$id, rect=$rect, skeletons=$skeletons, subviews=$subviews, identity=$identity)"
}
