/*
 * A custom grid layout. It measures every child at one fixed cell width, taken from the incoming
 * maximum width, then groups the results into rows and places them row by row with the gaps. The
 * reported width is always the full maximum width.
 */
package app.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Lays its children out in rows of [columns] equal-width cells, with the given gaps between
 * cells and between rows; each row is as tall as its tallest cell.
 */
@Composable
fun VerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int = 2,
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val hGap = horizontalSpacing.roundToPx()
        val vGap = verticalSpacing.roundToPx()
        // columns must be at least 1, since 0 divides by zero. For example, 1000 px wide with a 16
        // px gap and 2 columns gives (1000 - 16) / 2 = 492 px per cell; integer division drops any
        // leftover pixel.
        val cellWidth = ((constraints.maxWidth - hGap * (columns - 1)) / columns).coerceAtLeast(0)
        val placeables = measurables.map {
            it.measure(constraints.copy(minWidth = cellWidth, maxWidth = cellWidth, minHeight = 0))
        }
        val rows = placeables.chunked(columns)
        val rowHeights = rows.map { row -> row.maxOf { it.height } }
        // Two rows of 100 and 80 px with an 8 px gap give 188. With no children the height is 0,
        // then raised to minHeight.
        val height = (rowHeights.sum() + vGap * (rows.size - 1).coerceAtLeast(0))
            .coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(constraints.maxWidth, height) {
            var y = 0
            rows.forEachIndexed { r, row ->
                row.forEachIndexed { c, placeable -> placeable.placeRelative(c * (cellWidth + hGap), y) }
                y += rowHeights[r] + vGap
            }
        }
    }
}
