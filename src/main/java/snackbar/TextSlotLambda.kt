/*
 * Renders a nullable string inside a row slot. Each invoke either skips when Compose allows it or
 * passes text, with null, zero or false for every other argument, to the text call that mode
 * selects.
 */
package snackbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class TextSlotLambda(
    @JvmField val text: String?,
    @JvmField val mode: Int
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    // mode 0: material text, otherwise material3 text
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Mode 0 masks with 0x51 and mode 1 with 0x11. For example, changed 16 gives 16
                // under both masks and may skip, while changed 17 gives 17 and the text is drawn.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    L.i2_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.O1_2.a(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }
        }
    }
}
