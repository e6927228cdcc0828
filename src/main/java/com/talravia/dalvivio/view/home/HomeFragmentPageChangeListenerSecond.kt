/*
 * Starts a page's video five seconds after it becomes selected, keeping the pending timer in a
 * shared Ref so each new selection cancels the previous wait. It stores the played page in oldPos,
 * which the next scroll uses to release that player.
 */
package com.talravia.dalvivio.view.home

import android.util.Log
import androidx.viewpager.widget.ViewPager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class HomeFragmentPageChangeListenerSecond(
    private val fragment: HomeFragment,
    private val disposable: Ref.ObjectRef<Disposable>
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Every scroll callback releases the player at oldPos, the page whose video last started.
        fragment.adapter.releasePlayer(fragment.oldPos)
    }

    override fun onPageSelected(position: Int) {
        Log.v("pageSelec", "pos $position")
        if (disposable.element != null) {
            // Cancelling the earlier timer leaves one pending play at most; for example, if page 1
            // is selected and page 4 follows within five seconds, only page 4 plays.
            disposable.element?.dispose()
        }

        // Play the selected page's video after a five second delay; timer errors are ignored
        disposable.element = Observable.timer(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Because of observeOn, this block runs on the main thread.
                fragment.adapter.playVideo(position)
                fragment.oldPos = position
            }, {

            })
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
