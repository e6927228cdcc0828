/*
 * Wraps one code box as a function value that, when invoked with a composer, renders StatusText
 * with the captured text, font sizes and focus and error flags.
 */
package app.verification

import androidx.compose.runtime.Composer
import runtime.ComposerUpdater

class CodeDigitBox(
    val text: String,
    val fontSize: Float,
    val lineHeight: Float,
    val isFocused: Boolean,
    val isError: Boolean,
    val index: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The captured index, with its lowest bit forced on, is what becomes the changed flags for
        // StatusText.
        val flags = ComposerUpdater.updateChangedFlags(index or 1)
        StatusText(text, fontSize, lineHeight, isFocused, isError, composer, flags)
    }
}
