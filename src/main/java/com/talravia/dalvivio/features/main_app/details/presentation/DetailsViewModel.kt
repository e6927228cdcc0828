/*
 * Turns the details screen's actions into loading, favourite, share and navigation work for a
 * piece of content. handleEvent casts each event to a details action. Network work runs in jobs
 * started with launchWithJob, and navigation goes out as side effects. Where a job's result must
 * reach its completion callback, both get the same Ref holder. A subscription made at construction
 * listens on the event bus for EmptyState and clears loading, and onCleared disposes it.
 */
package com.talravia.dalvivio.features.main_app.details.presentation

import app.mvi.BaseViewModel
import app.rx.pages.EmptyState
import app.rx.pages.EventBus
import comments.AddFavouriteTask
import comments.ContentDetailsState
import comments.DetailsAction
import comments.EpisodeIndexProvider
import comments.GetContentDetails
import comments.LoadContentTask
import comments.OnEpisodeItemClicked
import comments.OnPlayNowClicked
import comments.RemoveFavouriteTask
import comments.ResumeTargetProvider
import comments.SetStateReducer
import comments.ShareCallback
import comments.ShareContent
import comments.ShareLinkTask
import comments.ToggleItemFavorite
import com.android.billingclient.api.u_2
import com.example.shaerdmodule.short_link.data.ShortLinkResponse
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref

@HiltViewModel
class DetailsViewModel @Inject constructor(
    val repository: u_2, val preferencesHelper: PreferencesHelper
) : BaseViewModel<ContentDetailsState, ViewEvent, ViewSideEffect>() {

    override fun createInitialState(): ContentDetailsState {
        return ContentDetailsState()
    }

    override fun handleEvent(action: ViewEvent) {
        when (val event = action as DetailsAction) {
            is GetContentDetails -> {
                // Loading is set before the job is launched, so it is already in state while the
                // request runs.
                reduceState { SetStateReducer.SetContentLoading.contentLoading() }
                // The task and its completion callback get this same holder; the callback also
                // receives the job's cause, which is null on normal completion.
                val ref = Ref.ObjectRef<ContentDetailsModel?>()
                launchWithJob(null) { LoadContentTask(this@DetailsViewModel, event.contentId, ref)() }
                    .invokeOnCompletion { ShareCallback(1, this, ref)(it) }
            }

            is ToggleItemFavorite -> {
                // The event's isFavorite picks the call: true adds the favourite and false removes
                // it.
                if (event.isFavorite) {
                    launchWithJob(null) { AddFavouriteTask(this@DetailsViewModel, event.id)() }
                } else {
                    launchWithJob(null) { RemoveFavouriteTask(this@DetailsViewModel, event.id)() }
                }
            }

            is ShareContent -> {
                val ref = Ref.ObjectRef<ShortLinkResponse?>()
                launchWithJob(null) { ShareLinkTask(this@DetailsViewModel, event.longUrl, ref)() }
                    .invokeOnCompletion { ShareCallback(0, this, ref)(it) }
            }

            is OnPlayNowClicked -> {
                // Only a content type of exactly "SHORTS" gives flag 0; any other, such as
                // "MOVIE", gives 1, and the match is case-sensitive.
                if (event.content.contentType == "SHORTS") {
                    sendSideEffect { ResumeTargetProvider(event.content, 0)() }
                } else {
                    sendSideEffect { ResumeTargetProvider(event.content, 1)() }
                }
            }

            is OnEpisodeItemClicked -> {
                // Same split as play-now: "SHORTS" passes 0 along with the episode id, and every
                // other type passes 1.
                if (event.content.contentType == "SHORTS") {
                    sendSideEffect {
                        EpisodeIndexProvider(
                            event.content, event.episodeId, 0
                        )()
                    }
                } else {
                    sendSideEffect {
                        EpisodeIndexProvider(
                            event.content, event.episodeId, 1
                        )()
                    }
                }
            }
        }
    }

    // The subscription is made once when the view model is built and ends when it is cleared.
    // A network failure put on the bus ends the screen's loading state.
    private val emptyStateSubscription =
        EventBus.eventsOf(EmptyState::class.java).subscribe { reduceState { copy(loading = false) } }

    override fun onCleared() {
        // Disposing stops the bus from calling reduceState on a cleared view model.
        emptyStateSubscription.dispose()
        super.onCleared()
    }
}
