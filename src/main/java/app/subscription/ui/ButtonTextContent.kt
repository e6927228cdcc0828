/*
 * Draws a button label for use inside a Row: the buy_ultimate string in white, using the theme's
 * title style with only its font size replaced by the large 16 dimension.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.theme.DimensionsLocal.LocalDimensions
import com.talravia.dalvivio.R

/**
 * As a RowScope extension, this can be called only from a Row's content.
 */
@Composable
fun RowScope.ButtonTextContent() {
    Text(
        text = stringResource(R.string.buy_ultimate),
        color = Color.White,
        style = AppTheme.typography.titleStyle.copy(
            fontSize = LocalDimensions.current.textSizeLarge16
        )
    )
}
