package com.talravia.dalvivio.features.main_app.search.presentation

import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.search.domain.KeySearchResults
import com.talravia.dalvivio.features.main_app.search.domain.SearchResults
import coroutines.CompletableTask
import coroutines.createTask
import dagger.hilt.android.lifecycle.HiltViewModel
import data.AuthRepository
import app.rx.pages.ErrorState
import app.rx.pages.EventBus
import javax.inject.Inject
import app.mvi.BaseViewModel
import search.LoadInitialData
import search.NavigateToSearchItem
import app.search.OnSearchItemClicked
import app.search.SearchByKeyword
import app.search.SearchEvent2
import app.search.SearchState

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchRepository: AuthRepository,
    private val preferencesHelper: PreferencesHelper
) : BaseViewModel<SearchEvent2, SearchState>() {

    private var searchJob : CompletableTask? = null

    init {
        searchJob = createTask()

        sendEvent(LoadInitialData)

        // Every ErrorState event on the bus reloads the initial data.
        EventBus.eventsOf(ErrorState::class.java).V {
            sendEvent(LoadInitialData)
        }
    }

    override fun onCleared() {
        searchJob?.cancel(null)
        searchJob = null
    }

    override fun handleEvent(event: SearchEvent2) {
        when (event) {
            is LoadInitialData -> {
                // Flag is set before launching so the UI shows loading while the key results are
                // fetched.
                reduceState { copy(isLoading = true) }

                var keySearchResults: KeySearchResults? = null

                // Runs with no job, so onCleared never cancels this load; the result is handed
                // over through the captured variable.
                launchWithJob(
                    job = null,
                    body = {
                        keySearchResults = searchRepository.getKeySearchResults()
                    }
                ).onComplete {
                    // If the fetch fails, keySearchResults stays null and loading still ends.
                    reduceState { copy(isLoading = false, keySearchResults = keySearchResults) }
                }
            }

            is SearchByKeyword -> {
                val keyword = event.keyword

                // A blank keyword never hits the repository; it just clears old results.
                if (keyword.isNotBlank()) {
                    reduceState { copy(isLoading = true, searchResults = null) }

                    // Each keyword search runs under its own job so it can be cancelled on clear
                    val job = createTask()
                    // Only the newest search job is kept for cancellation; an earlier one keeps
                    // running and its onComplete can still overwrite state.
                    searchJob = job

                    var searchResults: SearchResults? = null

                    launchWithJob(
                        job = job,
                        body = {
                            searchResults = searchRepository.search(keyword)
                        }
                    ).onComplete {
                        reduceState { copy(isLoading = false, searchResults = searchResults) }
                    }
                } else {
                    reduceState { copy(isLoading = false, searchResults = null) }
                }
            }

            is OnSearchItemClicked -> {
                sendSideEffect { NavigateToSearchItem(event) }
            }
        }
    }

    override fun createInitialState(): SearchState = SearchState()

}
