package app.semantics2

import android.graphics.Rect
import android.view.View

/**
 * Adapts loosely typed arguments to WireframeMapper.extractView. leftSkew must be a Number, or the
 * cast throws ClassCastException.
 */
class BoundsFunction {
    fun computeBounds(view: View, rect: Rect, rect2: Rect, leftSkew: Any, rightSkew: Number): Any {
        return WireframeMapper.extractView(
            view,
            rect,
            rect2,
            (leftSkew as Number).toFloat(),
            rightSkew.toFloat()
        )
    }
}
