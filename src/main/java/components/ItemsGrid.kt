/*
 * Places each item through content in a FlowRow, which starts a new row when the next item would
 * pass the width. An empty list places nothing.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The items in rows that wrap at the width, [spacing] apart both ways; not lazy, so it can sit
 * inside a scrolling list.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T> ItemsGrid(items: List<T>, modifier: Modifier, spacing: Dp, content: @Composable (T) -> Unit) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // All items are composed at once, in list order.
        items.forEach { content(it) }
    }
}
