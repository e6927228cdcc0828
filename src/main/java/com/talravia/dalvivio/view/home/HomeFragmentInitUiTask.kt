/*
 * Runs as a timer task that stops the refresh spinner; run executes on the timer's thread, so the
 * SwipeRefreshLayout change is posted to the UI thread.
 */
package com.talravia.dalvivio.view.home

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talravia.dalvivio.R
import java.util.TimerTask

class HomeFragmentInitUiTask(
    private val fragment: HomeFragment,
    private val view: View
) : TimerTask() {

    override fun run() {
        // A detached fragment has a null activity, so nothing happens.
        fragment.activity?.runOnUiThread {
            view.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
        }
    }
}
