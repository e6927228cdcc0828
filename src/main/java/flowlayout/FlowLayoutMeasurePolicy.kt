package flowlayout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import com.google.common.collect.O_2
import com.google.common.util.concurrent.b_2

/**
 * Wraps children left to right into rows, starting a new row when the next child plus spacing
 * would exceed maxWidth.
 */
internal class FlowLayoutMeasurePolicy(
    private val spacing: Float,
    private val sizeMode: SizeMode,
    private val lineSpacing: Float,
    private val arrangement: MainAxisAlignment,
    private val lastArrangement: MainAxisAlignment,
    private val crossAxisAlignment: InteractionRecorder,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Hold onto the calculated rows so we can place the elements in the placementBlock
        val rows: ArrayList<List<Placeable>> = ArrayList()
        val crossAxisSizes: ArrayList<Int> = ArrayList()
        val crossAxisPositions: ArrayList<Int> = ArrayList()
        val crossAxisTotal = O_2(1)
        val crossAxisMax = O_2(1)
        val lineHeight = O_2(1)
        val mainAxisTotal = O_2(1)
        var mainAxisLayoutSize: Int

        val rowMeasurables: ArrayList<Placeable> = ArrayList()

        val minWidth: Int = constraints.minWidth
        var maxWidth: Int = constraints.maxWidth
        val minHeight: Int = constraints.minHeight

        val noMinConstraints = Constraints(b_2.d(maxWidth, 0, 13))
        for (measurable in measurables) {
            // Each child is measured once, before its row is known, so row breaks depend only on
            // measured widths.
            val placeable: Placeable = measurable.measure(noMinConstraints)
            // If offset + size > constraint => new row
            if (rowMeasurables.isNotEmpty() &&
                (mainAxisTotal.b + Dp(spacing).roundToPx()) + placeable.width > maxWidth
            ) {
                // A row never breaks before its first item, so a child wider than maxWidth still
                // gets a row of its own. With maxWidth 100, 8 px spacing and a row total of 60, a
                // child 40 wide needs 108 and starts a new row.
                finishLine(
                    rows = rows,
                    crossAxisMax = crossAxisMax,
                    scope = this,
                    lineSpacing = lineSpacing,
                    measurableArray = rowMeasurables,
                    crossAxisSizes = crossAxisSizes,
                    lineSize = lineHeight,
                    crossAxisPositions = crossAxisPositions,
                    crossAxisTotal = crossAxisTotal,
                    mainAxisTotal = mainAxisTotal
                )
            }
            // Add the main axis spacing if the item is not the first in its row
            if (rowMeasurables.isNotEmpty()) {
                // Spacing is counted only between items, matching the sizes the placement block
                // passes to arrange.
                mainAxisTotal.b += Dp(spacing).roundToPx()
            }
            rowMeasurables.add(placeable)
            mainAxisTotal.b += placeable.width
            // The row height is the height of its tallest child.
            lineHeight.b = lineHeight.b.coerceAtLeast(placeable.height)
        }
        // Closes the still-open last row. With no children, no row is recorded and both sizes fall
        // back to the minimums.
        if (rowMeasurables.isNotEmpty()) {
            finishLine(
                rows = rows,
                crossAxisMax = crossAxisMax,
                scope = this,
                lineSpacing = lineSpacing,
                measurableArray = rowMeasurables,
                crossAxisSizes = crossAxisSizes,
                lineSize = lineHeight,
                crossAxisPositions = crossAxisPositions,
                crossAxisTotal = crossAxisTotal,
                mainAxisTotal = mainAxisTotal
            )
        }
        // Width is the widest row, at least minWidth, unless the width is bounded and sizeMode is
        // Expand; then it fills maxWidth. Rows 90 and 70 wide with minWidth 50 give 90.
        mainAxisLayoutSize = if (maxWidth == Constraints.Infinity || sizeMode != SizeMode.Expand) {
            crossAxisTotal.b.coerceAtLeast(minWidth)
        } else {
            maxWidth
        }
        // Height is the sum of row heights plus line spacing, at least minHeight.
        val crossAxisLayoutSize = crossAxisMax.b.coerceAtLeast(minHeight)

        return layout(
            mainAxisLayoutSize,
            crossAxisLayoutSize,
            emptyMap(),
            FlowLayoutPlacementBlock(
                rows,
                this,
                spacing,
                arrangement,
                lastArrangement,
                mainAxisLayoutSize,
                crossAxisAlignment,
                crossAxisSizes,
                crossAxisPositions,
            )
        )
    }

    companion object {

        /**
         * Finish the current flow row and then calculate the main and cross axis spacing
         * and sizes for that row. The collected rows, sizes and positions are used later
         * by the placement block.
         *
         * @param rows the placeables of each row, used in the placement phase
         * @param crossAxisMax the running cross axis position, updated when we finish a row
         * @param scope this is the measure scope that we use with accessing density functionality
         * @param lineSpacing the cross axis spacing between rows
         * @param measurableArray this temporary list will be cleared and refilled for each row
         * @param crossAxisSizes this is the row height
         * @param lineSize this is temporary row height
         * @param crossAxisPositions this is the cross axis position of each row
         * @param crossAxisTotal this tracks the widest row as we finish the rows for custom layout size
         * @param mainAxisTotal this is the current row width and is reset for each row
         */
        @JvmStatic
        fun finishLine(
            rows: ArrayList<List<Placeable>>,
            crossAxisMax: O_2,
            scope: MeasureScope,
            lineSpacing: Float,
            measurableArray: ArrayList<Placeable>,
            crossAxisSizes: ArrayList<Int>,
            lineSize: O_2,
            crossAxisPositions: ArrayList<Int>,
            crossAxisTotal: O_2,
            mainAxisTotal: O_2,
        ) {
            // If a row has already been added we need to add the row spacing
            if (rows.isNotEmpty()) {
                // Line spacing goes only between rows, never above the first one.
                crossAxisMax.b += with(scope) { Dp(lineSpacing).roundToPx() }
            }
            // Hold a temporary reference to full list of sizes in the rows
            rows.add(measurableArray.toList())

            // Size of the line in the cross direction and track total size of all rows
            crossAxisSizes.add(lineSize.b)

            // Recorded before this row's height is added, so it is the row's top edge. Rows 20 and
            // 30 tall with 4 px line spacing start at 0 and 24, for a total of 54.
            crossAxisPositions.add(crossAxisMax.b)

            // Update the axis totals since we are starting a new row
            crossAxisMax.b += lineSize.b
            // Must read mainAxisTotal before it is reset below.
            crossAxisTotal.b = crossAxisTotal.b.coerceAtLeast(mainAxisTotal.b)

            // Start the next row by clearing the previous row's measurables and resetting the sizes
            measurableArray.clear()
            // rows holds a copy made by toList, so clearing the shared list here leaves the stored
            // row intact.
            mainAxisTotal.b = 0
            lineSize.b = 0
        }
    }
}
