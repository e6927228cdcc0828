/*
 * Draws either a no-result message or the search icon, both tinted with the same color.
 */
package app.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.resources.ResourceStrings
import app.theme.AppTheme
import com.talravia.dalvivio.R
import j0.v_2

// Variant 0 shows a message text, any other variant the search icon.
internal class SearchScreenContent(private val variant: Int) {
    @Composable
    operator fun invoke() {
        when (variant) {
            // The text comes from the no_result_from_server string resource and uses the theme's
            // body typography.
            0 -> { Text(text = ResourceStrings.stringResource(R.string.no_result_from_server), color = v_2.d, style = AppTheme.typography.body) }
            else -> { Icon(imageVector = Icons.Filled.Search, contentDescription = null, tint = v_2.d) }
        }
    }
}
