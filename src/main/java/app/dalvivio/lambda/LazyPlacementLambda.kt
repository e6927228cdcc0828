/*
 * Turns a three-argument call into a placement request on a lazy layout measure scope, adding
 * fixed x and y offsets and pairing them with the stored constraints; every kind value reaches the
 * same branch.
 */
package app.dalvivio.lambda

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope

class LazyPlacementLambda(
    val scope: LazyLayoutMeasureScope,
    val constraints: Long,
    val xOffset: Int,
    val yOffset: Int,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(x: Any?, y: Any?, fn: Any?): Any? {
        return when (kind) {
        else -> {
                // Coordinates arrive as any Number and are truncated to Int before the offsets are
                // added.
                val intX = (x as Number).toInt()
                val intY = (y as Number).toInt()
                val layoutResource = fn as (Any) -> Any
                scope.P0(
                    com.google.common.util.concurrent.b_2.r(intX + xOffset, constraints),
                    com.google.common.util.concurrent.b_2.q(intY + yOffset, constraints),
                    kotlin.collections.v_2.a,
                    layoutResource
                )
            }
        }
    }
}
