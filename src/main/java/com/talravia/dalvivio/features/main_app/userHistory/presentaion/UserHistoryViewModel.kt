package com.talravia.dalvivio.features.main_app.userHistory.presentaion

import com.talravia.dalvivio.base.Result
import com.talravia.dalvivio.base.info.PageInfo
import com.talravia.dalvivio.domain.PreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import repository.UserHistoryRepository
import userhistory.LoadNextPage
import userhistory.UserHistoryEffect
import userhistory.UserHistoryEvent
import app.dispatch.UserHistoryState
import app.mvi.BaseViewModel

@HiltViewModel
class UserHistoryViewModel
@Inject
constructor(private val repository: UserHistoryRepository, private val preferencesHelper: PreferencesHelper) :
    BaseViewModel<UserHistoryState, UserHistoryEvent, UserHistoryEffect>() {

    var pageInfo = PageInfo.initial()
    override fun createInitialState(): UserHistoryState {
        return UserHistoryState()
    }

    override fun handleEvent(event: UserHistoryEvent) {
        when (event) {
            is LoadNextPage -> {
                // Holds the last repository response so the completion handler can reach it;
                // nothing here reads it back.
                val resutlt = Ref.ObjectRef<Any?>()
                // Copies the current list so new pages are appended to what is already shown
                // rather than replacing it.
                val list = state.value.userHistory?.toMutableList() ?: arrayListOf()
                launchWithJob {
                    // A page shorter than 10 items is taken as the last page, so no further
                    // request is made; a null list means nothing is loaded yet and the load goes
                    // ahead.
                    if(
                        state.value.userHistory != null &&
                        state.value.userHistory!!.size < 10
                    ) {
                        return@launchWithJob
                    }
                    // The page index is advanced before the request, so the first call asks for
                    // page initial plus one.
                    setState { copy(pageIndex = state.value.pageIndex + 1) }
                    val response = repository.getHistoryByUserId(
                        state.value.pageIndex,
                        state.value.size, preferencesHelper.getUser()?.id
                    )
                    resutlt.element = response
                    when (response) {
                        is Result.Success -> {
                            // A null content is treated as an empty page and leaves the list
                            // unchanged.
                            list.addAll(response.data?.content ?: mutableListOf())
                            setState {
                                copy(
                                    userHistory = list,
                                )
                            }
                        }

                        is Result.Error -> {
                            // On failure the accumulated list is kept and only loading stops, so
                            // the user still sees earlier pages.
                            setState {
                                copy(
                                    isLoading = false,
                                )
                            }
                            sendEffect({ UserHistoryEffect.OnFailure(response.error) })
                        }
                    }

                }.invokeOnCompletion {
                    // Runs on success, failure and cancellation alike, so loading is always
                    // cleared.
                    setState {

                        copy(
                            userHistory = list,
                            isLoading = false
                        )
                    }
                }

            }

            is UserHistoryEffect -> {
                // Effects sent as events are passed straight through to the effect channel.
                sendEffect({ event })
            }

            else -> {}
        }

    }
}
