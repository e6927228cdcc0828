package app.search

import androidx.compose.runtime.MutableState
import app.mvi.ErrorMessageEffect
import app.home.ui.LoadingIndicator
import com.talravia.dalvivio.base.ViewSideEffect

// Variant 0 stores the typed text and forwards it; any other variant handles the screen's side effects.
class SearchInputCollector(private val function: (String) -> Unit, private val state: MutableState<Any?>, private val variant: Int) : (Any?) -> Unit {
    /**
     * The input is cast without a check, so a value of the wrong type throws ClassCastException.
     */
    override fun invoke(input: Any?) {
        when (variant) {
            // The state is updated before the callback runs, so the callback sees the new text.
            0 -> { val str = input as String; state.value = str; function(str) }
            else -> { val value = input as ViewSideEffect; if (value is ToDetailsScreen) function(value.id) else if (value is ErrorMessageEffect) state.value = LoadingIndicator(value.message, true) }
        }
    }
}
