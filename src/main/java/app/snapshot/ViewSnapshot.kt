/*
 * Describes one view in a captured tree, with nested subviews forming the hierarchy below a
 * WindowSnapshot. As a data class, equality compares every field, so two snapshots match only if
 * their subview lists match recursively; toString lists all fields under the label View.
 */
package app.snapshot

import android.graphics.Point
import android.graphics.Rect
import app.shared.dispatch.PolymorphicHelper

data class ViewSnapshot(
    val id: String,
    val name: String?,
    val rect: Rect,
    val type: RenderTarget?,
    val typeName: String?,
    val hasFocus: Boolean,
    val offset: Point?,
    val alpha: Float,
    val skeletons: List<Skeleton>?,
    val foregroundSkeletons: List<Skeleton>?,
    val subviews: List<ViewSnapshot>?,
    val identity: String,
    val isDrawDeterministic: Boolean,
    val isSensitive: Boolean,
    val subviewsLock: PolymorphicHelper?,
) {

    override fun toString(): String =
        "View(id=$id, name=$name, rect=$rect, type=$type, typename=$typeName, hasFocus=$hasFocus" +
            ", offset=$offset, alpha=$alpha, skeletons=$skeletons, foregroundSkeletons=$foregroundSkeletons" +
            ", subviews=$subviews, identity=$identity, isDrawDeterministic=$isDrawDeterministic" +
            ", isSensitive=$isSensitive, subviewsLock=$subviewsLock)"
}
