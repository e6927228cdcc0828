package com.simmorsal.library

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Stand-in for com.simmorsal.library.ConcealerNestedScrollView (the concealer-nested-scroll-view
 * library, not served): a NestedScrollView that slides its header view up out of sight as the
 * content scrolls down and back in as it scrolls up; with auto-hide on, a header left partly
 * shown when the finger lifts is animated fully in or out, whichever is nearer.
 */
open class ConcealerNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var headerView: View? = null
    private var headerHeight = 0
    private var headerAutoHide = false
    private var headerAutoHideSpeed = 300L

    /** [extraHeight] is added to the header's measured height as the distance it travels. */
    fun setHeaderView(view: View, extraHeight: Int) {
        headerView = view
        headerHeight = view.height + extraHeight
    }

    fun setHeaderAutoHide(autoHide: Boolean) {
        headerAutoHide = autoHide
    }

    /** Duration, in milliseconds, of the auto-hide animation. */
    fun setHeaderAutoHideSpeed(speed: Int) {
        headerAutoHideSpeed = speed.toLong()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val header = headerView ?: return
        header.translationY = (header.translationY - (t - oldt)).coerceIn(-headerHeight.toFloat(), 0f)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.onTouchEvent(ev)
        val header = headerView
        if (headerAutoHide && header != null &&
            (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL)
        ) {
            val target = if (-header.translationY < headerHeight / 2f || scrollY < headerHeight) 0f
            else -headerHeight.toFloat()
            header.animate().translationY(target).setDuration(headerAutoHideSpeed).start()
        }
        return handled
    }
}
