package app.home.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.home.ui.ProfileScreens

/**
 * Content lambda for AnimatedVisibility that shows the empty state content.
 */
object AnimatedVisibilityContent {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Rendered only while the enclosing AnimatedVisibility is visible, so it enters and exits
        // with that animation.
        ProfileScreens.EmptyStateContent()
    }
}
