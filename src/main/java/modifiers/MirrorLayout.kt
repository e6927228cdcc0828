/*
 * A modifier that flips content horizontally under a right-to-left layout direction.
 */
package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/** Mirrors what it modifies horizontally in a right-to-left layout; left-to-right is unchanged. */
fun Modifier.mirrorLayout(): Modifier = composed {
    // composed reads the direction at composition, so the flip follows direction changes. Scaling
    // by -1 flips only the drawing around its centre, and the measured size and position stay as
    // they were.
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) this.scale(scaleX = -1f, scaleY = 1f) else this
}
