/*
 * Hands a fixed country list and its selection callback to CountrySearchList inside a half-height
 * column. The class keeps no state beyond these two constructor values.
 */
package app.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel

/**
 * Content of a ModalBottomSheet: the country list
 * in a column filling half of the available height.
 */
class ModalSheetContent2(
    private val items: List<CountryDtoToUiModel>,
    private val onItemSelected: (CountryDtoToUiModel) -> Unit
) {
    /**
     * As a ColumnScope extension, Content can only be called from within a Column-based scope.
     */
    @Composable
    fun ColumnScope.Content() {
        // fillMaxHeight(0.5f) takes half the incoming maximum height, so 800dp available gives
        // 400dp.
        Column(
            modifier = Modifier.fillMaxHeight(0.5f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Selection handling is left to onItemSelected.
            CountrySearchList(items, onItemSelected)
        }
    }
}
