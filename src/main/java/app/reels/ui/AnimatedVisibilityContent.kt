/*
 * Lets ProfileScreens.Content stand in wherever an AnimatedVisibility content lambda is expected;
 * the scope argument is ignored.
 */
package app.reels.ui

import androidx.compose.animation.AnimatedVisibilityScope
import app.home.ui.ProfileScreens

object AnimatedVisibilityContent : Function1<AnimatedVisibilityScope, Unit> {
    override fun invoke(it: AnimatedVisibilityScope) {
        ProfileScreens.Content()
    }
}
