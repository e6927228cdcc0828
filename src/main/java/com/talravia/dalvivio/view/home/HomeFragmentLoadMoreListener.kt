/*
 * Pages the continue-watching list. When a downward scroll reaches the last item, it asks the view
 * model for more items and blocks repeat requests for one second through the fragment's isLoading
 * flag.
 */
package com.talravia.dalvivio.view.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import java.util.Timer
import java.util.TimerTask

class HomeFragmentLoadMoreListener(
    private val view: View,
    private val fragment: HomeFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val totalItem = view.findViewById<RecyclerView>(R.id.continueWatchingRecyclerView).layoutManager?.itemCount
        // The cast requires a LinearLayoutManager. Positions are zero-based, so with 10 items the
        // last visible position is 9, and 9 + 1 == 10 triggers the load.
        val lastVisiblePosition = (view.findViewById<RecyclerView>(R.id.continueWatchingRecyclerView).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        totalItem?.let { total ->
            if (dy > 0 && total != 1) {
                if (total == lastVisiblePosition + 1 && !fragment.isLoading) {
                    fragment.isLoading = true
                    fragment.homeViewModel.getContinueWatchingList()
                    // isLoading resets after 1000 ms on the timer's thread, whether or not the
                    // request has finished.
                    Timer("SettingUp", false).schedule(object : TimerTask() {
                        override fun run() {
                            fragment.isLoading = false
                        }
                    }, 1000)
                }
            }
        }
    }
}
