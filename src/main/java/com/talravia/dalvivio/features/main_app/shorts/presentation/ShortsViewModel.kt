/*
 * Turns shorts screen events into state changes. Loading and resuming both go through
 * ShortsSelectionUpdater. Sharing builds a content URL and runs shareShortLink in a job. Finished
 * playback is forwarded to WatchEventBus. State starts as an empty list that is not loading.
 */
package com.talravia.dalvivio.features.main_app.shorts.presentation

import com.android.billingclient.api.u_2
import com.example.shaerdmodule.short_link.data.ShortLinkResponse
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewSideEffect
import app.compose.MultiCaseLambda
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.content.ContentLinks
import app.mvi.BaseViewModel
import shorts.LoadShorts
import app.shorts.ui.PlayerRecordingFinished
import app.shorts.ui.ShareClicked
import app.shorts.ui.shareShortLink
import shorts.ShortsResumed
import app.shorts.ui.ShortsSelectionUpdater
import app.shorts.ui.ShortsState
import playback.WatchEventBus
import playback.WatchEventWrapper

@HiltViewModel
class ShortsViewModel @Inject constructor(val billingClient: u_2): BaseViewModel<ShortsState, ViewEvent, ViewSideEffect>() {

    override fun handleEvent(event: ViewEvent) {
        when (event) {
            is LoadShorts -> reduceState(ShortsSelectionUpdater(event, 0))
            is ShortsResumed -> reduceState(ShortsSelectionUpdater(event, 1))
            is ShareClicked -> {
                val video = event.video
                val url = ContentLinks.buildContentUrl(video.contentId)
                // The ref is filled in by the share job and read again in the completion handler,
                // so both see the same short link.
                val shortLink = Ref.ObjectRef<ShortLinkResponse?>()
                // loading is set before the job starts, so the sharing state shows for the whole
                // run.
                reduceState { copy(loading = true) }
                // The completion handler is built from this view model, the shared ref and the
                // video. It runs when the job ends, whether by success, failure or cancellation.
                launchWithJob(null) { shareShortLink(url, shortLink) }
                    .invokeOnCompletion(MultiCaseLambda(this@ShortsViewModel, shortLink, video, 6))
            }

            is PlayerRecordingFinished -> {
                val result = event.result
                // Only sessions with at least 10 watched seconds are published. For example, 9 is
                // dropped, and 10 is sent with an empty second field.
                if (result.watchedSeconds >= 10) {
                    WatchEventBus.events.onNext(
                        WatchEventWrapper(result, "")
                    )
                }
            }
        }
    }

    override fun createInitialState(): ShortsState = ShortsState(emptyList(), false)
}
