package app.shorts.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope

/**
 * Meant to be passed as a launch block. The scope argument is not used.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetHideEffect(
    val sheet: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {
    // Closes the sheet down to its peek height (the scaffold's sheet cannot be hidden).
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.bottomSheetState.partialExpand()
    }
}
