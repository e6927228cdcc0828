/*
 * Loads the signed-in user's watch history one page at a time and turns row clicks into a
 * navigation effect. Init and LoadNextPage share one path: they advance the shared pageInfo
 * counter, fetch that page for the stored user's id, and append it to a copy of the current list.
 * The completion handler then writes that list back and clears loading, whether the job succeeded,
 * failed, returned early or was cancelled. OnItemClick only emits ToPlayerScreen with the row's
 * content and episode ids.
 */
package com.talravia.dalvivio.features.main_app.userHistory.presentaion

import com.talravia.dalvivio.base.NetworkResult
import com.talravia.dalvivio.base.info.PageInfo
import com.talravia.dalvivio.domain.PreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import com.talravia.dalvivio.features.main_app.userHistory.domain.UserHistoryRepository
import app.dispatch.OnItemClick
import app.dispatch.ToPlayerScreen
import app.dispatch.UserHistoryEffect
import app.dispatch.UserHistoryEvent
import app.rx.pages.PageInfoDefaults
import app.dispatch.UserHistoryState
import app.mvi.BaseViewModel

@HiltViewModel
class UserHistoryViewModel
@Inject
constructor(private val repository: UserHistoryRepository, private val preferencesHelper: PreferencesHelper) :
    BaseViewModel<UserHistoryState, UserHistoryEvent, UserHistoryEffect>() {

    // Each load adds one before requesting, so the first request asks for the default currentPage
    // plus one; an error takes the one back off.
    var pageInfo: PageInfo = PageInfoDefaults.defaultPageInfo()
    override fun createInitialState(): UserHistoryState {
        return UserHistoryState(loading = false)
    }

    override fun handleEvent(event: UserHistoryEvent) {
        when (event) {
            UserHistoryEvent.Init, UserHistoryEvent.LoadNextPage -> {
                val resutlt = Ref.ObjectRef<Any?>()
                // Copied before the job starts, so appending never changes the list held in state;
                // with no history yet it starts empty.
                val list = state.value.userHistory?.toMutableList() ?: arrayListOf()
                launchWithJob {
                    // Once a list exists with fewer than 10 items, no request is made. For
                    // example, a first page of 7 rows stops further loads, while 10 or more lets
                    // the next page be fetched; the completion handler still runs either way.
                    if(
                        state.value.userHistory != null &&
                        state.value.userHistory!!.size < 10
                    ) {
                        return@launchWithJob
                    }
                    pageInfo = pageInfo.copy(currentPage = pageInfo.currentPage + 1)
                    // The user id is passed through as is, so it is null when no user is stored.
                    val response = repository.getHistoryByUserId(
                        pageInfo.currentPage,
                        preferencesHelper.getUser()?.id
                    )
                    resutlt.element = response
                    when (response) {
                        is NetworkResult.Success -> {
                            // A page without content comes as an empty list and leaves the list
                            // unchanged. The page is kept as userHistoryTest: the screen asks for
                            // the next one only while the last page was not empty.
                            list.addAll(response.data)
                            reduceState {
                                copy(
                                    userHistory = list,
                                    userHistoryTest = response.data,
                                )
                            }
                        }

                        is NetworkResult.Error -> {
                            // On failure the page index goes back so the same page is asked for
                            // again; the accumulated list is kept and loading stops, so
                            // the user still sees earlier pages.
                            pageInfo = pageInfo.copy(currentPage = pageInfo.currentPage - 1)
                            reduceState {
                                copy(
                                    loading = false,
                                )
                            }
                            sendSideEffect { UserHistoryEffect.OnFailure(response.exception) }
                        }
                    }

                }.invokeOnCompletion {
                    // On error or early return this writes back the unchanged snapshot, so state
                    // keeps what was already loaded.
                    reduceState {

                        copy(
                            userHistory = list,
                            loading = false
                        )
                    }
                }

            }

            is OnItemClick -> {
                // Emits the effect with both ids and leaves state untouched.
                sendSideEffect { ToPlayerScreen(event.contentId, event.episodeId) }
            }

            else -> {}
        }

    }
}
