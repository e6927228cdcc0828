/*
 * Replays a call to ProfileScreens.PlaceholderItem with the stored modifier, Long and key3, plus
 * key2 with its lowest bit set and passed through Q.d_2.O.
 */
package app.home.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ModifiedComposable(
    private val modifierExpr: Modifier,
    private val colorMarker: Long,
    private val key2: Int,
    private val key3: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val updatedChanged = Q.d_2.O(key2 or 0x1)
        ProfileScreens.PlaceholderItem(modifierExpr, colorMarker, composer, updatedChanged, key3)
    }
}
