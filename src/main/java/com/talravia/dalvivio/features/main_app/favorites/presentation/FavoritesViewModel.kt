/*
 * Turns favourites screen events into loading or refreshing state, a network fetch and navigation
 * to details. Reload and refresh each set their own state first. Each then runs a load coroutine
 * whose completion handler gets the same Ref holder and a flag, 0 for reload and 1 for refresh.
 * loadFavorites reads the stored user and maps the favourites response into video models.
 */
package com.talravia.dalvivio.features.main_app.favorites.presentation

import app.mvi.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import favorites.ui.FavoritesErrorHandler
import favorites.ui.FavoritesEvent
import favorites.ui.FavoritesLoadCoroutine
import favorites.ui.FavoritesRefreshCoroutine
import favorites.ui.FavoritesStateReducer
import favorites.ui.FavoritesViewState
import favorites.ui.ReloadFavoritesEvent
import favorites.ui.OnItemClick
import favorites.ui.RefreshFavoritesEvent
import favorites.ui.ToDetailsScreen
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import featuredata.FeatureRepository

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    val dependencies: FeatureRepository
) : BaseViewModel<FavoritesViewState, ViewEvent, ViewSideEffect>() {

    override fun createInitialState(): FavoritesViewState {
        return FavoritesViewState()
    }

    override fun handleEvent(action: ViewEvent) {
        // Events of other FavoritesEvent types fall to the empty branch and are ignored, while an
        // event that is not a FavoritesEvent fails the cast.
        when (val event = action as FavoritesEvent) {
            is ReloadFavoritesEvent -> {
                // fetch from network
                val ref = Ref.ObjectRef<Any?>()
                reduceState(FavoritesStateReducer.LOADING)

                launchWithJob(null, FavoritesLoadCoroutine(ref, this))
                    .invokeOnCompletion(FavoritesErrorHandler(this, ref, 0))
            }

            is RefreshFavoritesEvent -> {
                // always fetch from network
                val ref = Ref.ObjectRef<Any?>()
                reduceState(FavoritesStateReducer.REFRESHING)

                launchWithJob(null, FavoritesRefreshCoroutine(ref, this))
                    .invokeOnCompletion(FavoritesErrorHandler(this, ref, 1))
            }

            is OnItemClick -> {
                sendSideEffect { ToDetailsScreen(event.itemId) }
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Returns null when the response or its content list is null, and an empty list for an
         * empty one. A null id, content type or episode id becomes ""; for example, an item with
         * id null and type "SERIES" maps to id "" and type "SERIES", while free and imageUrl pass
         * through unchanged.
         */
        @JvmStatic
        suspend fun loadFavorites(model: FavoritesViewModel): List<VideoModel>? {
            return model.dependencies.let {
                val userId = it.preferencesHelper.getUser()?.id.toString()
                val response = it.apiService.getMyFavorites(userId)
                response?.contentDTOs?.map { item ->
                    VideoModel(
                        id = item.id ?: "",
                        contentType = item.contentType ?: "",
                        episode_id = item.episode_id ?: "",
                        isFree = item.free,
                        imageUrl = item.imageUrl
                    )
                }
            }
        }
    }
}
