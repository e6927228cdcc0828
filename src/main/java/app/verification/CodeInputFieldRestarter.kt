/*
 * Stores the arguments of one CodeInputField call; invoking it with a composer calls
 * CodeInputField again with them, with the lowest bit of the saved flags forced on.
 */
package app.verification

import androidx.compose.runtime.Composer
import runtime.ComposerUpdater

class CodeInputFieldRestarter(
    val index: Int,
    val text: String,
    val state: ResendClickHandler,
    val isError: Boolean,
    val fontSize: Float,
    val lineHeight: Float,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val flags = ComposerUpdater.updateChangedFlags(changedFlags or 1)
        CodeInputField(index, text, state, isError, fontSize, lineHeight, composer, flags)
    }
}
