/*
 * Draws a list of text labels as pill-shaped chips in one row that fills the available width,
 * using the theme's spacing, colours and label style.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** The tags as rounded chips in one centred row; an empty list draws an empty row. */
@Composable
fun TagsRow(tags: List<String>) {
    // spacedBy with CenterHorizontally puts paddingSmall4 between neighbouring chips and centres
    // the chips as a group within the full width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall4, androidx.compose.ui.Alignment.CenterHorizontally)
    ) {
        // Draws one Text per tag in list order, so duplicate tags give duplicate chips.
        // RoundedCornerShape(50) is a 50 percent corner radius, which gives fully round ends. The
        // background comes before the padding, so the colour also covers the padded area.
        tags.forEach { tag ->
            Text(
                text = tag,
                modifier = Modifier
                    .background(AppTheme.colors.surface.copy(alpha = 0.6f), RoundedCornerShape(50))
                    .padding(horizontal = AppTheme.dimensions.paddingMedium8, vertical = 2.dp),
                color = Color.White,
                style = AppTheme.typography.labelStyle
            )
        }
    }
}
