/*
 * Renders the given menu options inside one rounded dark column that fills the width. Each item's
 * click goes through a mode 0 MoreScreenHandler, so it reaches the view model as an OnItemClick
 * event.
 */
package app.more.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talravia.dalvivio.features.main_app.more.presentation.MoreViewModel
import menu.MenuOption
import app.theme.AppTheme

@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.MoreOptionsList(
    options: List<MenuOption>,
    viewModel: MoreViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF181D27), RoundedCornerShape(16.dp))
            .padding(vertical = AppTheme.dimensions.paddingMedium8)
    ) {
        for (option in options) {
            // A new handler is built for each option. Mode 0 is the only branch that accepts a
            // MenuOption and returns Unit.
            OptionItem(option, MoreScreenHandler(viewModel, 0) as (MenuOption) -> Unit)
        }
    }
}
