/*
 * A shared factory that returns a new MutableState<Boolean?>, starting at null, on each call.
 */
package app.ui.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class DefaultStateProvider : () -> MutableState<Boolean?> {
    override fun invoke(): MutableState<Boolean?> = mutableStateOf(null)

    companion object {
        val instance: () -> MutableState<Boolean?> = DefaultStateProvider()
    }
}
