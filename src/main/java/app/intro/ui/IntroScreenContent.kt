/*
 * Draws the intro screen in a full-size box: a 45 dp centered loading indicator, with the screen
 * actions layered over it once the view model's state holds a UI model.
 */
package app.intro.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talravia.dalvivio.features.intro.presentation.IntroActivity
import components.LoadingIndicator
import androidx.compose.material3.MaterialTheme

@Composable
fun IntroScreenContent(activity: IntroActivity) {
    // The Material theme with all its arguments left at their defaults.
    MaterialTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            val v = activity.viewModel.state.value
            LoadingIndicator(v.loading, Modifier.align(Alignment.Center).size(45.dp))
            // While ui is null only the indicator shows; because the actions are added later in
            // the Box, they draw above it.
            v.ui?.let {
                IntroActivityAction(activity, it)
            }
        }
    }
}
