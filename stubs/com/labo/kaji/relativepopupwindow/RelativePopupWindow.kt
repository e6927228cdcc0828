// Stand-in for kakajika's RelativePopupWindow (com.labo.kaji:relativepopupwindow), which no
// registry here serves: a PopupWindow shown at a position relative to an anchor view.
package com.labo.kaji.relativepopupwindow

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat

open class RelativePopupWindow(context: Context) : PopupWindow(context) {

    object VerticalPosition {
        const val CENTER = 0
        const val ABOVE = 1
        const val BELOW = 2
        const val ALIGN_TOP = 3
        const val ALIGN_BOTTOM = 4
    }

    object HorizontalPosition {
        const val CENTER = 0
        const val LEFT = 1
        const val RIGHT = 2
        const val ALIGN_LEFT = 3
        const val ALIGN_RIGHT = 4
    }

    fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int) =
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, true)

    fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, fitInScreen: Boolean) =
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, fitInScreen)

    fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int) =
        showOnAnchor(anchor, vertPos, horizPos, x, y, true)

    /**
     * Measures the content, offsets it from the anchor by the vertical and horizontal positions
     * (plus x and y), and shows it as a drop-down of the anchor, or at window coordinates when it
     * need not fit in the screen.
     */
    open fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int, fitInScreen: Boolean) {
        var offX = x
        var offY = y
        isClippingEnabled = fitInScreen
        contentView.measure(measureSpec(width), measureSpec(height))
        val measuredW = contentView.measuredWidth
        val measuredH = contentView.measuredHeight
        if (!fitInScreen) {
            val anchorLocation = IntArray(2)
            anchor.getLocationInWindow(anchorLocation)
            offX += anchorLocation[0]
            offY += anchorLocation[1] + anchor.height
        }
        when (vertPos) {
            VerticalPosition.ABOVE -> offY -= measuredH + anchor.height
            VerticalPosition.ALIGN_BOTTOM -> offY -= measuredH
            VerticalPosition.CENTER -> offY -= anchor.height / 2 + measuredH / 2
            VerticalPosition.ALIGN_TOP -> offY -= anchor.height
        }
        when (horizPos) {
            HorizontalPosition.LEFT -> offX -= measuredW
            HorizontalPosition.ALIGN_RIGHT -> offX -= measuredW - anchor.width
            HorizontalPosition.CENTER -> offX += anchor.width / 2 - measuredW / 2
            HorizontalPosition.RIGHT -> offX += anchor.width
        }
        if (fitInScreen) {
            PopupWindowCompat.showAsDropDown(this, anchor, offX, offY, Gravity.NO_GRAVITY)
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, offX, offY)
        }
    }

    private fun measureSpec(size: Int): Int =
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT)
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        else
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), View.MeasureSpec.EXACTLY)
}
