/*
 * Supplies the navigation destination's content, which shows the verify-cancel screen for the
 * subscription id held statically on the activity, passing an empty string when that id is null.
 */
package verification.cancel.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelSubscriptionActivity

internal object VerifyCancelScreenContent {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        VerifyCancelScreen(VerifyCancelSubscriptionActivity.subscriptionId.orEmpty())
    }
}
