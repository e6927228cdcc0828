package app.shorts.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Sets the state to false after four seconds.
private suspend fun hideAfter4sEffect(state: MutableState<Boolean>) {
    // Cancelling the calling coroutine during the delay leaves the state unchanged.
    delay(4_000)
    state.value = false
}
