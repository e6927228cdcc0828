/*
 * Shows the header PlayerView and ties playback to the app bar: fully collapsed releases
 * fragment.playerView, any other offset plays fragment.url again, with
 * fragment.scrollStopHeaderVideo recording which was last applied.
 */
package com.talravia.dalvivio.view.details

import android.view.View
import android.widget.LinearLayout

import com.talravia.dalvivio.R
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class PlayerVisibilityListener(
    private val view: View,
    private val fragment: DetailsFragment
) :
    (Long) -> Unit {
    override fun invoke(p1: Long) {
        view.findViewById<PlayerView>(R.id.player_view).visibility = View.VISIBLE
        // A tap on the video surface is forwarded as a click on playLayout.
        view.findViewById<PlayerView>(R.id.player_view).videoSurfaceView?.setOnClickListener {
            view.findViewById<LinearLayout>(R.id.playLayout).performClick()
        }
        // Release the header video once the app bar is fully collapsed, play it again otherwise
        view.findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val abs = abs(verticalOffset) - view.findViewById<AppBarLayout>(R.id.app_bar_layout).totalScrollRange
                // For example, range 300 and offset -300 give 0, collapsed; offset -120 gives
                // -180, not collapsed.
                if (abs == 0) {
                    // Checking and flipping the flag makes release and replay run once per
                    // crossing, not on every offset event.
                    if (fragment.scrollStopHeaderVideo) {
                        fragment.scrollStopHeaderVideo = false
                        fragment.releasePlayer(fragment.playerView)
                    }
                } else {
                    if (!fragment.scrollStopHeaderVideo) {
                        fragment.scrollStopHeaderVideo = true
                        fragment.playVideo(fragment.url, fragment.playerView)
                    }
                }
            })
    }
}
