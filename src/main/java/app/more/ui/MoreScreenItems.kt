/*
 * Holds reusable composable lambdas for the More screen's lazy list: a title, fixed-height
 * spacers, an empty slot and the log out label. Each one is stored as a value, so callers pass the
 * same lambda instance as item content instead of calling a function.
 */
package app.more.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import com.talravia.dalvivio.R

object MoreScreenItems {

    val titleItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.more),
            color = Color.White,
            style = AppTheme.typography.bodyStyle.copy(fontSize = 24.sp)
        )
    }

    val spacer20Item: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }

    // Draws nothing
    val emptyItem: @Composable LazyItemScope.() -> Unit = {}

    /**
     * spacer40Item, spacerAfterItem and trailingSpacerItem all add the same 40 dp gap.
     */
    val spacer40Item: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
    }

    val spacerAfterItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
    }

    /**
     * This lambda is scoped to RowScope, not LazyItemScope, so it fits a row-based content slot
     * such as a button's.
     */
    val actionButtonItem: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.log_out),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyStyle.copy(fontSize = 14.sp)
        )
    }

    /**
     * The height follows the theme's padding dimension, not a fixed dp value.
     */
    val paddedSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(AppTheme.dimensions.paddingLarge16))
    }

    val trailingSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
    }
}
