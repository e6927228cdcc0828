/*
 * Turns category-screen events into state updates and side effects. Category details, category
 * videos and artist content are fetched through HomeRepository inside jobs from launchWithJob and
 * written to CategoriesListState with reduceState. A video selection is passed on as a
 * CategoryDetailsBack side effect. Each load keeps its result in a local variable that both the
 * job body and its completion handler capture.
 */
package com.talravia.dalvivio.features.main_app.home.presentation.category_details

import app.categorydetails.ArtistsContentById
import app.categorydetails.CategoriesListState
import categorydetails.CategoryDetailsBack
import app.categorydetails.CategoryDetailsById
import app.categorydetails.CategoryDetailsEvent
import app.categorydetails.ToDetailsScreenEvent
import app.mvi.BaseViewModel
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.main_app.data.responses.CategoryDetailsResponse
import com.talravia.dalvivio.features.main_app.data.responses.CategoryResponse
import com.talravia.dalvivio.features.main_app.data.responses.ContentItem
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.home.domain.data_interfaces.HomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CategoriesListViewModel @Inject constructor(
    val repository: HomeRepository,
    val preferencesHelper: PreferencesHelper
) : BaseViewModel<CategoriesListState, ViewEvent, ViewSideEffect>() {

    override fun createInitialState(): CategoriesListState {
        return CategoriesListState()
    }

    override fun handleEvent(event: ViewEvent) {
        // Every event must be a CategoryDetailsEvent; any other ViewEvent makes this cast throw
        // before a branch is chosen.
        when (val categoryEvent = event as CategoryDetailsEvent) {
            is CategoryDetailsById -> {
                val categoryId = categoryEvent.categoryId
                // Declared outside the job so the completion handler can read what the job body
                // assigned; it is still null if the fetch never assigned it.
                var details: Any? = null
                var videos: Any? = null
                // The loaded videos are only pushed to the state once the job has completed
                launchWithJob(null) {
                    // Details go to state as soon as they arrive, so they can show while the
                    // videos request is still running.
                    details = repository.getCategoryDetails(categoryId)
                    setDetails(details)
                    videos = repository.getCategoryVideos(categoryId)
                }.invokeOnCompletion {
                    setVideos(videos)
                }
            }

            is ToDetailsScreenEvent -> {
                // The selected video's id travels in the side effect and is not stored in state.
                sendSideEffect {
                    CategoryDetailsBack(
                        categoryEvent.videoId
                    )
                }
            }

            is ArtistsContentById -> {
                var items: Any? = null
                val artistId = categoryEvent.artistId
                // The items are only pushed to the state once the job has completed
                launchWithJob(null) {
                    items = repository.getArtistContentById(artistId)
                }.invokeOnCompletion {
                    setItems(items)
                }
            }
        }
    }

    /**
     * The cast accepts null, so a null result clears the details.
     */
    private fun setDetails(details: Any?) = reduceState { copy(details = details as CategoryDetailsResponse?) }

    // The category's content items become the state's categories.
    private fun setVideos(videos: Any?) = reduceState { copy(categories = (videos as CategoryResponse?)?.contentDTOs) }

    /**
     * Only the List type is checked at runtime, not the element type, so a list of other elements
     * passes here and fails later where an item is read as ContentItem.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setItems(items: Any?) = reduceState { copy(contents = items as List<ContentItem>?) }
}
