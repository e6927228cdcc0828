package app.shorts.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class LaunchSheetAction(
    val scope: CoroutineScope,
    val sheet: BottomSheetScaffoldState,
    val kind: Int
) : () -> Unit {
    /**
     * Kind 0 launches the hide effect (sheet down) and any other kind launches the collapse effect,
     * which expands the sheet. Returns without waiting for either.
     */
    override fun invoke() {
        when (kind) {
            0 -> scope.launch(block = SheetHideEffect(sheet))
            else -> scope.launch(block = SheetCollapseEffect(sheet))
        }
    }
}
