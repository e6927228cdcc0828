/*
 * Holds the intro screen's view state: a loading flag, an optional UI model and two optional
 * config values, printed by toString under the name State.
 */
package app.intro.ui

import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.intro.domain.IntroScreenUiModel

data class IntroState(
    val loading:Boolean,
    val ui: IntroScreenUiModel?,
    val ramadanKeyConfig: Boolean?,
    val ramadanDataConfigImage: String?,
) : ViewState {
    override fun toString(): String =
        "State(loading=$loading, ui=$ui, ramadanKeyConfig=$ramadanKeyConfig, ramadanDataConfigImage=$ramadanDataConfigImage)"
}
