package app.shorts.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SheetCollapseEffect(
    val sheet: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {
    // Opens the sheet fully.
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the other three sheet effects, this one expands instead of partially expanding.
        sheet.bottomSheetState.expand()
    }
}
