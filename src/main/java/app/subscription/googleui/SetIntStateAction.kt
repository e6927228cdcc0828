/*
 * Callback that writes its fixed value into the given MutableIntState each time it is invoked.
 */
package app.subscription.googleui

import androidx.compose.runtime.MutableIntState

class SetIntStateAction(
    private val value: Int,
    private val state: MutableIntState,
    @Suppress("unused") private val unused: Int = 0,
) : () -> Unit {
    override fun invoke() {
        // Writing intValue on a Compose state makes composables that read it recompose.
        state.intValue = value
    }
}
