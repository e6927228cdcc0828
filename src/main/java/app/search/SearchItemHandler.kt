/*
 * Maps clicks, keywords and state updates onto the search view model, selected by variant.
 */
package app.search

import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel
import com.talravia.dalvivio.features.main_app.search.presentation.SearchViewModel

class SearchItemHandler(private val viewModel: SearchViewModel, private val variant: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Variants 0 to 2 send an event and return Unit. Variant 3 and above return a modified
        // copy of the state and send nothing.
        when (variant) {
            // Both card-click variants send the same event with the model's id.
            0, 1 -> { val model = input as VideoModel; viewModel.handleEvent(OnSearchItemClicked(model.id)) }
            2 -> { val k = input as String; viewModel.handleEvent(SearchByKeyword(k)) }
            // State reducers: both build on the view model's current state
            3 -> { input as SearchState; return viewModel.state.value.copy(keyWordSearchResults = null) }
            else -> { input as SearchState; return viewModel.state.value.copy(loading = true) }
        }
        return Unit
    }
}
