/*
 * Measures a text-field node by laying out its text through the state's text delegate, publishing
 * the new layout into shared state when it changed, and reporting first and last baselines to the
 * parent. Max intrinsic width comes from paragraph intrinsics computed on demand, while the other
 * intrinsic queries go to DefaultBehaviors. Measuring passes the previous layout result to the
 * delegate and, for single-line fields, records the first line's height in the state as a Dp.
 */
package app.ui.compose

import alignment.Baselines
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import animation.DefaultBehaviors
import snapshots.SnapshotSupport
import textinput.TextFieldValue

class TextFieldMeasurePolicy(
    @JvmField val state: TextFieldState,
    @JvmField val onValueChange: (TextLayoutResult) -> Unit,
    @JvmField val value: TextFieldValue,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val density: Density,
    @JvmField val maxLines: Int
) : MeasurePolicy {
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int = DefaultBehaviors.maxIntrinsicHeight(this@TextFieldMeasurePolicy, this, measurables, width)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        // layoutIntrinsics must run before paragraphIntrinsics is read; otherwise the null check
        // below throws.
        state.textDelegate.layoutIntrinsics(layoutDirection)
        val intrinsics = state.textDelegate.paragraphIntrinsics
            ?: throw IllegalStateException("layoutIntrinsics must be called first")
        return TextBoundaries.ceilToIntPx(intrinsics.maxIntrinsicWidth)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int = DefaultBehaviors.minIntrinsicHeight(this@TextFieldMeasurePolicy, this, measurables, width)

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int = DefaultBehaviors.minIntrinsicWidth(this@TextFieldMeasurePolicy, this, measurables, height)

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reads the previous layout without recording a snapshot read
        val currentSnapshot = SnapshotSupport.current()
        val readObserver = currentSnapshot?.readObserver()
        val nonObservableSnapshot = SnapshotSupport.makeCurrentNonObservable(currentSnapshot)
        // The restore is in finally, so the original snapshot and read observer come back even if
        // reading the layout throws.
        val layoutState = try {
            state.getLayoutResult()
        } finally {
            SnapshotSupport.restore(currentSnapshot, nonObservableSnapshot, readObserver)
        }

        val previousResult = layoutState?.getValue()
        val result = state.textDelegate.layout(
            constraints,
            layoutDirection,
            previousResult
        )

        val width = result.size.width
        val height = result.size.height

        // Only a different result updates the state, runs the callback and recalculates the text
        // boundaries; an equal result skips all of them, so repeated measures that yield the same
        // layout do no extra work.
        if (previousResult != result) {
            val layoutStateNew = TextFieldLayoutState(layoutState?.coordinates, result)
            state.layoutResultState.value = layoutStateNew
            state.layoutPending = false
            onValueChange(result)
            TextBoundaries.onLayoutChanged(
                state,
                value,
                offsetMapping
            )
        }

        val lineHeight = if (maxLines == 1) {
            TextBoundaries.ceilToIntPx(result.getLineBottom(0))
        } else {
            0
        }

        with(density) {
            state.lineHeightState.value = lineHeight.toDp()
        }

        // Baselines are rounded with Math.round, so 12.5 becomes 13 and 12.4 becomes 12; the
        // placement block passed is PlacementBlocks.empty.
        return layout(
            width,
            height,
            mapOf(
                Baselines.first to Math.round(result.firstBaseline),
                Baselines.last to Math.round(result.lastBaseline)
            ),
            PlacementBlocks.empty
        )
    }
}
