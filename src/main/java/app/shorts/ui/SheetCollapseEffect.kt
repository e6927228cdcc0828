package app.shorts.ui

import androidx.compose.material3.s_2
import kotlinx.coroutines.CoroutineScope

class SheetCollapseEffect(
    val sheet: s_2
) : suspend (CoroutineScope) -> Unit {
    // Runs the sheet's other suspending state change.
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the other three sheet effects, this one calls b() instead of d().
        sheet.a.b()
    }
}
