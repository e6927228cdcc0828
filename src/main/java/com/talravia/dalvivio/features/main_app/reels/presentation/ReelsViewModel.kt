package com.talravia.dalvivio.features.main_app.reels.presentation

import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.reels.data.ReelsRepositoryImp
import com.talravia.reels.domain.models.ReelDataModel
import com.example.shaerdmodule.short_link.data.ShortLinkResponse
import com.example.shaerdmodule.short_link.data.UrlRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import app.rx.pages.ErrorState
import app.rx.pages.EventBus
import javax.inject.Inject
import app.mvi.BaseViewModel
import reels.LoadReels
import reels.ReelsEvent
import app.reels.ui.ReelsViewState
import reels.SharEvent
import app.reels.ui.ShareContent

@HiltViewModel
class ReelsViewModel @Inject constructor(
    private val reelsRepository: ReelsRepositoryImp,
    private val preferencesHelper: PreferencesHelper
) :
    BaseViewModel<ReelsViewState, ViewEvent, ViewSideEffect>() {

    override fun createInitialState(): ReelsViewState = ReelsViewState()
    private suspend fun loadReels(): List<ReelDataModel>? {
        // The language code is read again for each reel while mapping.
        return reelsRepository.getReelsV2()?.map { reel ->
            reel.toReelDataModel(language = preferencesHelper.languageCode)
        }
    }

    init {
        sendEvent(LoadReels)
    }

    // Reload the reels whenever an error state is published on the bus
    private val errorSubscription = EventBus.eventsOf(ErrorState::class.java)
        .subscribe { sendEvent(LoadReels) }

    override fun onCleared() {
        errorSubscription.dispose()
        super.onCleared()
    }

    override fun handleEvent(event: ViewEvent) {
        when (val e = event as ReelsEvent) {
            is LoadReels -> {
                // Loading is switched on before the launch, so the spinner shows even when the
                // request fails at once.
                reduceState { copy(loading = true) }
                // Set by the coroutine, read once it has completed
                var reels: List<ReelDataModel>? = null
                // Assigning reels from inside the coroutine lets the completion handler see the
                // result. The handler still runs if loadReels throws, so reels stays null.
                var job = launchWithJob(null) {
                    reels = loadReels()
                }
                job.invokeOnCompletion {
                    // Runs on success, failure or cancellation alike. A null result becomes an
                    // empty list, and loading is always cleared.
                    reduceState {
                        copy(reels = reels ?: emptyList(), loading = false)
                    }
                }
            }

            is SharEvent -> {
                // Set by the coroutine, read once it has completed
                var shortLink: ShortLinkResponse? = null
                var job = launchWithJob(null) {
                    shortLink = reelsRepository.shortLink(UrlRequest(e.deepLink))
                }
                // The share only goes out when the short-link call ended without a cause, so a
                // failed or cancelled request shares nothing.
                job.invokeOnCompletion { cause ->
                    if (cause == null) {
                        // A null response gives the text "null" here instead of skipping the
                        // share.
                        sendEvent(ShareContent(shortLink?.shortUrl.toString(), e.title))
                    }
                }
            }

            is ShareContent -> sendSideEffect { e }

            else -> {}
        }

    }


}
