package app.shorts.ui

import androidx.compose.material3.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSheetAction(
    val scope: CoroutineScope,
    val sheet: s_2,
    val kind: Int
) : () -> Unit {
    /**
     * Kind 0 launches the hide effect and any other kind launches the collapse effect. Returns
     * without waiting for either.
     */
    override fun invoke() {
        when (kind) {
            0 -> scope.launch(block = SheetHideEffect(sheet))
            else -> scope.launch(block = SheetCollapseEffect(sheet))
        }
    }
}
