/*
 * Loads the player item and its subtitles for a LoadContentEvent. The handler first replaces the
 * state with a loading one, then in a single coroutine fetches the item and afterwards the
 * subtitles. It writes both into the state with loading cleared. Subtitles are logged as
 * pretty-printed JSON before being returned. Construction also subscribes to ErrorState events on
 * the shared event bus.
 */
package com.talravia.dalvivio.features.main_app.player.presentation

import android.util.Log
import com.velvira.dalvivio_player.domain.DalvivioPlayerViewItem
import com.velvira.dalvivio_player.domain.MappedSubtitleItem
import com.talravia.dalvivio.base.ViewSideEffect
import com.google.firebase.crashlytics.internal.common.q_2
import com.google.gson.GsonBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
import app.rx.pages.ErrorState
import app.rx.pages.EventBus
import javax.inject.Inject
import app.mvi.BaseViewModel
import app.di.activity.LoadContentEvent
import app.di.activity.PlayerViewState

@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val repository: q_2
) : BaseViewModel<PlayerViewState, LoadContentEvent, ViewSideEffect>() {
    init {

        subscribeOnErrorState()
    }

    private fun subscribeOnErrorState() {
        EventBus.eventsOf(ErrorState::class.java).subscribe({
        })
    }

    private suspend fun loadPlayerItem(contentId:String,episodeId:String): DalvivioPlayerViewItem? = repository.fetchContentForView(contentId,episodeId)

    /**
     * Returns the repository's list unchanged; the logging is a side step only.
     */
    private suspend fun loadSubtitles(contentId:String): List<MappedSubtitleItem> {
        val subtitles = repository.fetchSubtitles(contentId)
        // Pretty printing makes the logged JSON span several lines at warning level under the
        // LoadSubtitle tag.
        val gson = GsonBuilder().setPrettyPrinting().create()
        Log.w("LoadSubtitle", gson.toJson(subtitles))
        return subtitles
    }

    override fun handleEvent(event: LoadContentEvent) {
        when (event) {
            is LoadContentEvent -> {
                // A fresh PlayerViewState is built instead of a copy, so any previous item and
                // subtitles are dropped while loading.
                reduceState { PlayerViewState(isLoading = true) }
                launchWithJob {
                    // A null episodeId goes in as an empty string, which the repository plays as a single item.
                    val item = loadPlayerItem(event.contentId,event.episodeId?:"")
                    // The subtitle request starts only after the item request returns, so the two
                    // run one after the other.
                    val subtitles = loadSubtitles(event.contentId)
                    // This copy is taken from the state current at that moment, so only these
                    // three fields change.
                    reduceState { copy(isLoading = false, playerItem = item, subtitles = subtitles) }
                }
            }
        }
    }

    override fun createInitialState(): PlayerViewState = PlayerViewState()
}
