/*
 * Collects the window manager's root views through the get path lookup and orders them so that
 * views of the same activity sit together, with base windows ahead of sub-windows. It also tests
 * whether window params actually dim what lies behind.
 */
package com.cyvazo.sdk.common.utils.extensions

import android.view.View
import android.view.WindowManager

// Sort rank of a window by its type, lower ranks come first
private val WindowManager.LayoutParams.order: Int
    get() = when (type) {
        WindowManager.LayoutParams.TYPE_BASE_APPLICATION -> 0
        WindowManager.LayoutParams.TYPE_APPLICATION -> 1
        WindowManager.LayoutParams.FIRST_SUB_WINDOW -> 2
        else -> 3
    }

fun WindowManager.getRootViews(): List<View> {
    // A failed lookup yields an empty list.
    val roots = get<ArrayList<Any>>("mGlobal.mRoots", true) ?: return emptyList()
    val views = mutableListOf<View>()

    roots.forEach {
        // Roots without a view are skipped.
        val view = it.get<View>("mView") ?: return@forEach
        views += view
    }

    // Views are sorted by activity hash first and then by type rank. Views with no activity have a
    // null key, which sorts first.
    views.sortWith(
        compareBy<View>(
            { it.getActivity()?.hashCode() },
            { (it.layoutParams as WindowManager.LayoutParams).order }
        )
    )
    return views
}

fun WindowManager.LayoutParams.hasDimBehind(): Boolean {
    // The flag alone is not enough; a zero dimAmount counts as no dimming.
    return (flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND) == WindowManager.LayoutParams.FLAG_DIM_BEHIND
            && dimAmount > 0
}
