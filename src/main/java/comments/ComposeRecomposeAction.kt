/*
 * Holds a list and a click handler and, when composed, hands both to one of six list composables
 * chosen by kind.
 */
package comments

import androidx.compose.runtime.Composable
import app.home.actions.renderDemoList
import app.home.ui.CategoryList
import app.home.ui.CountryPickers
import app.home.ui.CountrySearchList
import app.home.ui.SliderItemsRow

public class ComposeRecomposeAction(
    private val items: List<Any>,
    private val onClick: (Any) -> Unit,
    private val kind: Int,
) {
    @Composable
    public operator fun invoke() {
        // Kinds 0 to 4 map to fixed lists; every other value falls through to SliderItemsRow.
        when (kind) {
            0 -> ItemList(items, onClick)
            1 -> renderDemoList(items, onClick)
            2 -> CountrySearchList(items, onClick)
            3 -> CountryPickers.showCountryList(items, onClick)
            4 -> CategoryList(items, onClick)
            else -> SliderItemsRow(items, onClick)
        }
    }
}
