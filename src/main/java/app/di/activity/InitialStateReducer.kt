/*
 * Replaces whatever player state it receives with a new PlayerUiState(6, true); the shared
 * instance is created with arity 1.
 */
package app.di.activity

import kotlin.jvm.internal.Lambda

class InitialStateReducer(arity: Int) : Lambda<PlayerUiState>(arity), Function1<PlayerUiState, PlayerUiState> {

    override fun invoke(state: PlayerUiState): PlayerUiState {
        return PlayerUiState(6, true)
    }

    companion object {
        @JvmField
        val instance = InitialStateReducer(1)
    }
}
