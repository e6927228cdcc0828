// Stand-in for simmorsal's ConcealerNestedScrollView (not served): a NestedScrollView that slides
// a header view out of sight while scrolling down and back in when scrolling up.
package com.simmorsal.library

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

open class ConcealerNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    private var headerView: View? = null
    private var headerExtraHeight = 0
    private var autoHide = false
    private var autoHideSpeed = 300

    /** The view to conceal, with extra pixels it slides beyond its own height. */
    fun setHeaderView(view: View, extraHeight: Int) {
        headerView = view
        headerExtraHeight = extraHeight
    }

    /** Whether a half-hidden header finishes hiding or showing once scrolling stops. */
    fun setHeaderAutoHide(autoHide: Boolean) {
        this.autoHide = autoHide
    }

    /** Duration in milliseconds of the auto-hide slide. */
    fun setHeaderAutoHideSpeed(speed: Int) {
        autoHideSpeed = speed
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val header = headerView ?: return
        val range = (header.height + headerExtraHeight).toFloat()
        val y = (header.translationY - (t - oldt)).coerceIn(-range, 0f)
        header.translationY = y
        if (autoHide && y != 0f && y != -range) {
            header.animate().translationY(if (y < -range / 2) -range else 0f)
                .setDuration(autoHideSpeed.toLong()).start()
        }
    }
}
