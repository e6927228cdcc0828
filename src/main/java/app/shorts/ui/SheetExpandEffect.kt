package app.shorts.ui

import androidx.compose.material3.s_2
import kotlinx.coroutines.CoroutineScope

/**
 * Meant to be passed as a launch block. The scope argument is not used.
 */
class SheetExpandEffect(
    val sheet: s_2
) : suspend (CoroutineScope) -> Unit {
    // Runs the sheet's suspending state change.
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.a.d()
    }
}
