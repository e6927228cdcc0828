/*
 * Immutable splash view state that starts out loading, with both optional values off.
 */
package app.splash

import com.talravia.dalvivio.base.ViewState

data class State(
    val loading: Boolean = true,
    val showRamadanEffect: Boolean = false,
    val longUrlResolver: String? = null
) : ViewState
