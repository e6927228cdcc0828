/*
 * Shows a popup list of video resolutions anchored to a view, labelling each row by its format
 * height and marking the row whose height matches the default format as Auto. Callers fill it with
 * setList, may set a default format and a click handler, then show it with showOnAnchor. On API 21
 * and above, the popup opens with a circular reveal centred on the anchor. Clicking a row runs the
 * handler and then dismisses the popup.
 */
package com.talravia.dalvivio.view.player

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.masteradapter.MasterAdapter
import com.talravia.dalvivio.commons.masteradapter.RecyclerExtensions.setUp
import com.google.android.exoplayer2.Format
import com.labo.kaji.relativepopupwindow.RelativePopupWindow
import kotlinx.android.synthetic.main.dialog_list_item.view.*
import kotlinx.android.synthetic.main.resolutions_dialog.view.*
import kotlin.math.hypot
import kotlin.math.max

class ResolutionMenu(context: Context) : RelativePopupWindow(context) {

    private var itemsAdapter: MasterAdapter<in ResolutionItemViewEntity>
    private var defaultVideoFormat: Format? = null

    /**
     * Default handler only dismisses; a row click also calls dismiss after any handler, so a
     * replacement handler need not dismiss.
     */
    private var onItemClicked: (ResolutionItemViewEntity) -> Unit = { _ -> dismiss() }

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.resolutions_dialog, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Turns off the window's own animation on API 21 and above, where circularReveal animates
        // the content instead.
        if (Build.VERSION.SDK_INT >= 21) {
            animationStyle = 0
        }

        itemsAdapter = contentView.stringsRecyclerView.setUp(items = arrayListOf<ResolutionItemViewEntity>(),
                bindHolder = { item -> val itemView = this
                    defaultVideoFormat?.let {
                        // Heights are compared as strings, so a null item height becomes "null"
                        // and never matches an Int height. Example: default 720 and item 720 gives
                        // "720p ( Auto )". The default is read each time a row binds, so setting
                        // it after rows are shown does not relabel them until they bind again.
                        if (item.format?.height.toString() == it.height.toString())
                            itemView.itemValueTextView.text = "${item.format?.height}p ( Auto )"
                        else
                            itemView.itemValueTextView.text = "${item.format?.height}p"
                    } ?: kotlin.run {
                        // With no default format set, every row shows only its height and none is
                        // marked Auto.
                        itemView.itemValueTextView.text = "${item.format?.height}p"
                    }

                },
                itemClick = { _ ->
                    onItemClicked(this)
                    dismiss()
                })
    }


    fun setList(listOfResolutions: List<ResolutionItemViewEntity>) {
        itemsAdapter.update(listOfResolutions)
    }

    fun setOnItemClicked(onItemFormatClicked: (ResolutionItemViewEntity) -> Unit) {
        onItemClicked = onItemFormatClicked
    }

    override fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int, fitInScreen: Boolean) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen)
        if (Build.VERSION.SDK_INT >= 21) {
            circularReveal(anchor)
        }
    }

    private fun circularReveal(anchor: View) {
        // Posted so the popup content is attached and laid out before its screen location is read.
        contentView.post {
            val contentViewRect = IntArray(2)
            contentView.getLocationOnScreen(contentViewRect)

            val anchorRect = IntArray(2)
            anchor.getLocationOnScreen(anchorRect)

            // Reveal centre is the anchor's centre in the content view's coordinates; e.g. an
            // anchor at x=300 with width 100 and content at x=200 gives cx=150.
            val cx = anchorRect[0] - contentViewRect[0] + anchor.width / 2
            val cy = anchorRect[1] - contentViewRect[1] + anchor.height / 2

            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            // The radius reaches the farthest corner from the centre: content of 400x300 with
            // centre (150,100) gives hypot(250,200), about 320.
            val finalRadius = hypot(max(cx, contentView.measuredWidth - cx).toDouble(),
                    max(cy, contentView.measuredHeight - cy).toDouble()).toFloat()

            with(ViewAnimationUtils.createCircularReveal(contentView, cx, cy, 0f, finalRadius)) {
                duration = 500
                start()
            }
        }
    }

    /**
     * Stored only for labelling; set it before setList so the first bind already marks the Auto
     * row.
     */
    fun setVideoDefaultFormat(videoFormat: Format) {
        defaultVideoFormat = videoFormat
    }


}
