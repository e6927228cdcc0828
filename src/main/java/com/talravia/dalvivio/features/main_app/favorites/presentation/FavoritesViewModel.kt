package com.talravia.dalvivio.features.main_app.favorites.presentation

import androidx.compose.material3.v1_2
import app.mvi.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import favorites.ui.FavoritesErrorHandler
import favorites.FavoritesEvent
import favorites.ui.FavoritesLoadCoroutine
import favorites.ui.FavoritesRefreshCoroutine
import favorites.ui.FavoritesStateReducer
import favorites.ui.FavoritesViewState
import favorites.LoadFavoritesIntent
import favorites.ui.OnItemClick
import favorites.RefreshFavorites
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import di.FavoritesDependencies

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    val dependencies: FavoritesDependencies
) : BaseViewModel() {

    override fun createInitialState(): ViewState {
        return FavoritesViewState(false, null, false, 15)
    }

    override fun handleEvent(action: ViewEvent) {
        // Events that are not listed are ignored, but anything that is not a FavoritesEvent makes
        // the cast throw.
        when (val event = action as FavoritesEvent) {
            is LoadFavoritesIntent -> {
                // fetch from network
                val ref = Ref.ObjectRef<List<VideoModel>?>()
                setState(FavoritesStateReducer.LOADING)

                launchWithJob(null, FavoritesLoadCoroutine(ref, this, null))
                    .invokeOnCompletion(FavoritesErrorHandler(this, ref, 0))
            }

            is RefreshFavorites -> {
                // always fetch from network
                val ref = Ref.ObjectRef<List<VideoModel>?>()
                // Refresh uses its own state, so the list can stay on screen during the fetch
                // while the first load shows a loading state.
                setState(FavoritesStateReducer.REFRESHING)

                launchWithJob(null, FavoritesRefreshCoroutine(ref, this, null))
                    .invokeOnCompletion(FavoritesErrorHandler(this, ref, 1))
            }

            is OnItemClick -> {
                sendSideEffect(v1_2(4, event))
            }

            else -> {}
        }
    }

    companion object {
        @JvmStatic
        suspend fun loadFavorites(model: FavoritesViewModel): List<VideoModel>? {
            return model.dependencies.let {
                // A missing user becomes the text "null" here and is requested as if it were an
                // id.
                val userId = it.preferencesHelper.user()?.id.toString()
                val response = it.apiService.getMyFavorites(userId)
                // Null response or null list gives null instead of an empty list; missing id, type
                // and episode fall back to "".
                response?.contentDTOs?.map { item ->
                    VideoModel(
                        contentId = item.id ?: "",
                        contentOnlyType = item.contentType ?: "",
                        episodeId = item.episode_id ?: "",
                        isFree = item.free,
                        imagePoster = item.imageUrl
                    )
                }
            }
        }
    }
}
