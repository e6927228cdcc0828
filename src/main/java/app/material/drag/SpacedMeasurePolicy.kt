package app.material.drag

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.google.common.util.concurrent.I

internal object SpacedMeasurePolicy : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // The spacing is rounded to pixels once. For example, 8px gives 16px for both sides
        // together.
        val spacing = SpacingTokens.spacing
        val spacingPx = with(scope) { spacing.roundToPx() }
        val doubleSpacingPx = spacingPx * 2

        // measure with the constraints offset horizontally by the spacing on both sides
        val innerConstraints = I(doubleSpacingPx, 0, constraints)

        val placeable = measurable.measure(innerConstraints)

        // The reported width is 16px smaller than the measured child and the child is placed 8px
        // to the left, so it extends 8px past each side. A 100px child reports 84px.
        val totalWidth = placeable.width - doubleSpacingPx
        val totalHeight = placeable.height

        return scope.layout(totalWidth, totalHeight, emptyMap()) {
            placeable.place(x = -spacingPx, y = 0)
        }
    }
}
