/*
 * When composed, picks one of four composables by kind and casts the stored value and callback to
 * the types that composable takes. The suppression lets this file call compose-foundation
 * selection members that are otherwise not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package comments

import androidx.compose.foundation.text.selection.SelectionHandleIcon
import androidx.compose.foundation.text.selection.TextFieldSelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection
import app.home.ui.CategoryItem
import com.talravia.dalvivio.features.main_app.home.domain.models.CategoryModel

public class ComposableAction(
    private val value: Any?,
    private val enabled: Boolean,
    private val callback: Any?,
    private val kind: Int,
) {
    @Composable
    public operator fun invoke() {
        // Kinds 0 to 2 are fixed; any other kind, negative ones included, renders a CategoryItem.
        // A value or callback of the wrong type for the kind throws ClassCastException.
        when (kind) {
            0 -> SectionHeader(value as String, enabled, callback as () -> Unit)
            1 -> SelectionHandleIcon(value as Modifier, callback as () -> Boolean, enabled)
            2 -> TextFieldSelectionHandle(enabled, value as ResolvedTextDirection, callback as TextFieldSelectionManager)
            else -> CategoryItem(value as CategoryModel, enabled, callback as (Any?) -> Unit)
        }
    }
}
