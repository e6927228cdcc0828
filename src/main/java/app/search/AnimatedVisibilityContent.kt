package app.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.W_2
import androidx.compose.runtime.Composable
import app.home.ui.ProfileScreens.ProgressCard

// Content of the search screen's AnimatedVisibility blocks: variant 0 shows the progress card, any other the section divider.
internal class AnimatedVisibilityContent(private val variant: Int) {
    /**
     * The scope parameter is not read; only the variant decides what is shown.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        when (variant) {
            // Only variant 0 shows the progress card; every other value falls through to the
            // divider.
            0 -> { ProgressCard(W_2.c) }
            else -> { SectionDivider() }
        }
    }
}
