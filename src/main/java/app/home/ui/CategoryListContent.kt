/*
 * Renders any list either as a vertical grid or as a single horizontal row, depending on
 * listOrientation. In both cases each element and its position go to the caller's itemContent
 * lambda. Both branches fill the available size and derive their gaps from one spacing value.
 */
package app.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import lists.ListOrientation

@Composable
private fun <T> ListComposables(
    list: List<T>,
    modifier: Modifier,
    listState: GridCells,
    listOrientation: ListOrientation,
    spacing: Dp,
    itemContent: @Composable (item: T, index: Int) -> Unit,
) {
    when (listOrientation) {
        ListOrientation.Grid -> {
            // listState sets the grid's columns. The extra 72 dp bottom padding lets the last row
            // scroll that far above the grid's bottom edge.
            LazyVerticalGrid(
                columns = listState,
                contentPadding = PaddingValues(top = spacing, bottom = 72.dp),
                modifier = modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(spacing),
                horizontalArrangement = Arrangement.spacedBy(spacing),
            ) {
                // No key is supplied, so items are tracked by position, and inserting near the
                // start shifts the identity of every later item.
                itemsIndexed(list) { index, item ->
                    itemContent(item, index)
                }
            }
        }

        ListOrientation.List -> {
            // Row gaps are double the grid's, so a spacing of 8 dp gives 16 dp between items. This
            // branch adds no content padding.
            LazyRow(
                modifier = modifier
                    .fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spacing * 2),
            ) {
                itemsIndexed(list) { index, item ->
                    itemContent(item, index)
                }
            }
        }
    }
}
