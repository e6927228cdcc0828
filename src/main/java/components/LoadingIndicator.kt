/*
 * A composable spinner tied to a visibility flag and coloured with the theme's primary colour.
 */
package components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * Shows a spinning progress indicator while [visible] is true; it fades in and out with the
 * default AnimatedVisibility transitions.
 */
@Composable
fun LoadingIndicator(visible: Boolean, modifier: Modifier = Modifier) {
    // The modifier sizes and places the animated wrapper, not the indicator itself. The spinner
    // leaves composition once the exit animation ends.
    AnimatedVisibility(visible, modifier) {
        CircularProgressIndicator(color = AppTheme.colors.primary)
    }
}
