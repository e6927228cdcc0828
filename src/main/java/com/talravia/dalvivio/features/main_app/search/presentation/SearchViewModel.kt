package com.talravia.dalvivio.features.main_app.search.presentation

import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.search.domain.KeySearchResults
import com.talravia.dalvivio.features.main_app.search.domain.SearchResults
import com.talravia.dalvivio.base.ViewSideEffect
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import dagger.hilt.android.lifecycle.HiltViewModel
import repositories.AuthRepository
import app.rx.pages.ErrorState
import app.rx.pages.EventBus
import javax.inject.Inject
import app.mvi.BaseViewModel
import app.search.LoadInitialData
import app.search.ToDetailsScreen
import app.search.OnSearchItemClicked
import app.search.SearchByKeyword
import app.search.SearchEvent
import app.search.SearchState

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchRepository: AuthRepository,
    private val preferencesHelper: PreferencesHelper
) : BaseViewModel<SearchState, SearchEvent, ViewSideEffect>() {

    private var searchJob : CompletableJob? = null

    init {
        searchJob = Job()

        sendEvent(LoadInitialData)
    }

    // Every ErrorState event on the bus reloads the initial data.
    private val errorSubscription = EventBus.eventsOf(ErrorState::class.java).subscribe {
        sendEvent(LoadInitialData)
    }

    override fun onCleared() {
        errorSubscription.dispose()
        searchJob?.cancel(null)
        searchJob = null
    }

    override fun handleEvent(event: SearchEvent) {
        when (event) {
            is LoadInitialData -> {
                // Flag is set before launching so the UI shows loading while the initial results are
                // fetched.
                reduceState { copy(loading = true) }

                var searchResults: SearchResults? = null

                // Runs with no job of its own, as a child of viewModelScope; the result is handed
                // over through the captured variable.
                launchWithJob(
                    job = null,
                    block = {
                        searchResults = searchRepository.getSearchResults()
                    }
                ).invokeOnCompletion {
                    // If the fetch fails, searchResults stays null and loading still ends.
                    reduceState { copy(loading = false, searchResults = searchResults) }
                }
            }

            is SearchByKeyword -> {
                val keyword = event.keyword

                // A blank keyword never hits the repository; it just clears old results.
                if (keyword.isNotBlank()) {
                    reduceState { copy(loading = true, keyWordSearchResults = null) }

                    // Each keyword search runs under its own job so it can be cancelled on clear
                    val job = Job()
                    // Only the newest search job is kept; an earlier one is cancelled and its
                    // completion handler no longer touches state.
                    searchJob?.cancel(null)
                    searchJob = job

                    var keySearchResults: KeySearchResults? = null

                    launchWithJob(
                        job = job,
                        block = {
                            keySearchResults = searchRepository.getKeySearchResults(keyword)
                        }
                    ).invokeOnCompletion {
                        if (searchJob !== job) return@invokeOnCompletion
                        // A keyword that matches nothing shows the empty view.
                        reduceState { copy(loading = false, keyWordSearchResults = keySearchResults, keyword = keyword,
                            emptyViewVisibility = keySearchResults?.data?.isEmpty() == true) }
                    }
                } else {
                    reduceState { copy(loading = false, keyWordSearchResults = null, emptyViewVisibility = false) }
                }
            }

            is OnSearchItemClicked -> {
                sendSideEffect { ToDetailsScreen(event.itemId) }
            }
        }
    }

    override fun createInitialState(): SearchState = SearchState()

}
