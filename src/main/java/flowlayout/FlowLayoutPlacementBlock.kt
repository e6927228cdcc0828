/*
 * Places the rows built by the measure pass, one row at a time. For each row, a horizontal
 * arrangement turns item widths plus spacing into x positions across the full layout width. Each
 * item is then shifted down inside its row according to the cross axis alignment. The row lists,
 * row heights and row top positions are parallel lists indexed by row, so they must have matching
 * lengths and order before placement runs.
 */
package flowlayout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal class FlowLayoutPlacementBlock(
    private val rows: ArrayList<List<Placeable>>,
    private val scope: MeasureScope,
    private val spacing: Float,
    private val arrangement: MainAxisAlignment,
    private val lastArrangement: MainAxisAlignment,
    private val flowLayoutWidth: Int,
    private val crossAxisAlignment: InteractionRecorder,
    private val crossAxisSizes: ArrayList<Int>,
    private val crossAxisPositions: ArrayList<Int>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Sizes add the rounded spacing after every item but the last; widths 40 and 60 with 8px
        // spacing give [48, 60].
        rows.forEachIndexed { rowIndex: Int, row: List<Placeable> ->

            val sizes = IntArray(row.size) { index: Int ->
                row[index].width + if (index < row.lastIndex) with(scope) { Dp(spacing).roundToPx() } else 0
            }
            val outPositions = IntArray(row.size)
            // Only the final row uses lastArrangement; with a single row, arrangement is never
            // consulted.
            val currentArrangement = if (rowIndex < rows.lastIndex) {
                arrangement.arrangement
            } else {
                lastArrangement.arrangement
            }
            with(currentArrangement) {
                // arrange writes one start offset per entry of sizes into outPositions, relative
                // to flowLayoutWidth.
                scope.arrange(
                    flowLayoutWidth,
                    sizes,
                    outPositions,
                )
            }
            row.forEachIndexed { columnIndex: Int, placeable: Placeable ->
                val crossAxisOffset = when (crossAxisAlignment) {
                    InteractionRecorder.Center -> {
                        // The offset is half the free space: a row height of 50 and an item height
                        // of 30 leave 20, giving y 10.
                        Alignment.Center.align(
                            IntSize.Zero,
                            IntSize(0, crossAxisSizes[rowIndex] - placeable.height),
                            LayoutDirection.Ltr
                        ).y
                    }
                    InteractionRecorder.Bottom -> {
                        // The item sits flush with the row's bottom, so the offset is the whole
                        // free space.
                        crossAxisSizes[rowIndex] - placeable.height
                    }
                    InteractionRecorder.Top -> {
                        0
                    }
                }
                with(placementScope) {
                    // y combines the row's top edge with the item's offset inside that row.
                    placeable.place(
                        x = outPositions[columnIndex],
                        y = crossAxisPositions[rowIndex] + crossAxisOffset
                    )
                }
            }
        }
    }
}
