/*
 * Renders one entry of a lazy list of section titles. The header is marked selected when its index
 * equals selectedIndex, and a large themed vertical spacer follows it.
 */
package comments

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.LocalDimensions

public class ListItemContent(
    private val items: ArrayList<String>,
    private val selectedIndex: Int,
    private val onClick: (Int) -> Unit,
) {
    @Composable
    public operator fun invoke(scope: LazyItemScope, index: Int) {
        SectionHeader(
            title = items[index],
            isSelected = selectedIndex == index,
            onClick = remember(onClick, index) { { onClick(index) } }
        )
        Spacer(Modifier.height(LocalDimensions.current.paddingLarge16))
    }
}
