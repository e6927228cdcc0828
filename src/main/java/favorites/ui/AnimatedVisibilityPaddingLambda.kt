package favorites.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.LoadingIndicator
import app.theme.AppTheme

/**
 * Loading overlay content: the loading indicator filling the screen, pushed down by the 40 and 16
 * paddings combined so it clears the title row.
 */
val AnimatedVisibilityPaddingLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    val spacing = AppTheme.dimensions
    LoadingIndicator(
        visible = true,
        modifier = Modifier.fillMaxSize().padding(top = spacing.paddingXXXLarge40 + spacing.paddingLarge16),
    )
}
