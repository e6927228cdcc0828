/*
 * Reads drag state from a CategoryListComposable, and mode picks what each invoke returns. Mode 0
 * gives the anchors, and mode 1 gives the anchors paired with the current state value. Mode 2
 * gives the anchor value the offset is moving toward, mode 3 gives the progress fraction from the
 * settled to the target position, and any other mode gives the interpolated value at the offset.
 */
package app.material.drag

import kotlin.math.abs
import snackbar.CategoryListComposable

internal class AnchorStateSupplier(
    private val state: CategoryListComposable,
    private val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (mode) {
            0 -> state.anchors()

            1 -> Pair(state.anchors(), state.state.value)

            2 -> {
                val overridden = state.overrideValue.value
                // When an override value is set, it wins over anything derived from the offset.
                overridden ?: run {
                    val offset: Float = state.offsetHolder.offset()
                    // A NaN offset cannot be compared with anchor positions, so the settled value
                    // is returned.
                    if (!offset.isNaN()) {
                        val currentSettled = state.settledState.value
                        val currentAnchors = state.anchors()
                        val settledPosition: Float = currentAnchors.positionOf(currentSettled)

                        // When the offset differs from the settled position, the closest anchor on
                        // the side it moved to is chosen, with the settled value as fallback. For
                        // example, with settled at 100 an offset of 130 searches with true and an
                        // offset of 70 with false.
                        if (settledPosition != offset && !settledPosition.isNaN()) {
                            if (settledPosition < offset) {
                                currentAnchors.closestAnchor(offset, true) ?: currentSettled
                            } else {
                                currentAnchors.closestAnchor(offset, false) ?: currentSettled
                            }
                        } else {
                            currentSettled
                        }
                    } else {
                        state.settledState.value
                    }
                }
            }

            3 -> {
                val currentSettled: Float = state.anchors().positionOf(state.settledState.value)
                val currentTarget: Float = state.anchors().positionOf(state.targetState.value)
                val distance = currentTarget - currentSettled

                // A NaN or near-zero distance between settled and target counts as full progress
                // and avoids dividing by it.
                if (abs(distance).isNaN() || abs(distance) <= 1.0E-6f) {
                    1.0f
                } else {
                    val fraction = (state.offset() - currentSettled) / distance
                    // The fraction is clamped to 0..1, snapping within 1e-6 of either end; settled
                    // 0, target 200 and offset 50 give 0.25.
                    if (fraction < 1.0E-6f) 0.0f else if (fraction > 0.999999f) 1.0f else fraction
                }
            }

            else -> {
                val overridden = state.overrideValue.value
                overridden ?: run {
                    val offset: Float = state.offsetHolder.offset()
                    if (!offset.isNaN()) {
                        state.interpolate(offset, 0.0f, state.settledState.value)
                    } else {
                        state.settledState.value
                    }
                }
            }
        }

}
