package app.shorts.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// ─── Helper: sets the state to false after three seconds ────────────────

private suspend fun hideAfter3sEffect(state: MutableState<Boolean>) {
    // Cancelling the calling coroutine during the delay leaves the state unchanged.
    delay(3_000)
    state.value = false
}
