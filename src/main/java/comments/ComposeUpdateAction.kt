/*
 * Composes BackButton for kind 0, otherwise PlayNowButton, with action as the click handler.
 */
package comments

import androidx.compose.runtime.Composable

public class ComposeUpdateAction(
    private val action: () -> Unit,
    private val kind: Int,
) {
    @Composable
    public operator fun invoke() {
        when (kind) {
            0 -> BackButton(action)
            else -> PlayNowButton(action)
        }
    }
}
