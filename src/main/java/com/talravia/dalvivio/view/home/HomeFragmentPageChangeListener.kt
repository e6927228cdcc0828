/*
 * Plays a ViewPager page's video five seconds after that page is selected. The shared Ref holds
 * the pending timer, so a newer selection cancels an older one. oldPos records the last played
 * page so that scrolling can release its player.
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

class HomeFragmentPageChangeListener(
    private val fragment: HomeFragment,
    private val disposable: Ref.ObjectRef<Disposable>
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // This runs on every scroll callback, so the last played position's player is released as
        // soon as paging moves.
        fragment.adapter.releasePlayer(fragment.oldPos)
    }

    override fun onPageSelected(position: Int) {
        Log.v("pageSelec", "pos $position")
        if (disposable.element != null) {
            // Disposing the pending timer means only the latest selection plays; for example,
            // selecting page 2 and then page 3 within five seconds plays only page 3.
            disposable.element?.dispose()
        }

        // Play the selected page's video after a five second delay; timer errors are ignored
        disposable.element = Observable.timer(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // observeOn places playback and the oldPos update on the main thread.
                fragment.adapter.playVideo(position)
                fragment.oldPos = position
            }, {

            })
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
