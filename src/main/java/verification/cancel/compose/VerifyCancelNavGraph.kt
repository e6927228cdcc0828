/*
 * Registers the single "VerifyCancelSubscription" route on a nav graph builder, drawing it with
 * the shared screen content lambda; NavHost uses it as its builder.
 */
package verification.cancel.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

internal object VerifyCancelNavGraph : Function1<NavGraphBuilder, Unit> {
    override operator fun invoke(builder: NavGraphBuilder) {
        builder.composable(
            "VerifyCancelSubscription",
            content = VerifyCancelScreenContent.content,
        )
    }
}
