/*
 * Renders one cell of the search-results grid as a video card that is 160 dp wide with a 180 dp
 * thumbnail. The variant decides which model type the cell expects and how that model is converted
 * for the card.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.home.ui.CardStyle
import com.talravia.dalvivio.features.main_app.search.domain.KeySearchResultModel
import com.talravia.dalvivio.features.main_app.search.domain.SearchResultModel
import com.talravia.dalvivio.features.main_app.search.presentation.SearchViewModel
import app.home.ui.VideoCard

// Grid cell of the search results: variant 0 renders a keyword result, any other an initial search result.
class SearchGridContent(private val viewModel: SearchViewModel, private val variant: Int) {
    @Composable
    operator fun invoke(model: Any, index: Int) {
        when (variant) {
            // Variant 0 expects a KeySearchResultModel, and any other model type makes the cast
            // throw. A click creates SearchItemHandler variant 0, which sends OnSearchItemClicked
            // with the card's id.
            0 -> { val k = model as KeySearchResultModel; VideoCard(k.toKeyVideoModel(), onClick = { SearchItemHandler(viewModel, 0)(it) }, cardStyle = CardStyle.STANDARD, cardWidth = 160.dp, thumbnailHeight = 180.dp) }
            else -> { val result = model as SearchResultModel; VideoCard(result.toVideoModel(), onClick = { SearchItemHandler(viewModel, 1)(it) }, cardWidth = 160.dp, thumbnailHeight = 180.dp) }
        }
    }
}
