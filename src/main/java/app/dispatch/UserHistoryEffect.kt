/*
 * OnFailure keeps the exception itself; OnBackClick is declared at top level but is still one of
 * these effects.
 */
package app.dispatch

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * One-shot effects of the history screen: going back, opening the player ([ToPlayerScreen]) and
 * a failed page load carrying its error.
 */
sealed interface UserHistoryEffect : ViewSideEffect {
    data class OnFailure(val error: Exception) : UserHistoryEffect
}

object OnBackClick : UserHistoryEffect
