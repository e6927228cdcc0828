/*
 * Creates the key-event modifier for a text field during composition. Two remembered objects, a
 * selection-preparation state and a key combiner, persist across recompositions and are combined
 * with the captured field data into a fresh KeyEventProcessor on each call, whose process method
 * becomes the preview key handler. Remembered slots are read by position, so their order must stay
 * fixed.
 */
package app.ui.compose

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.input.OffsetMapping
import kotlin.jvm.internal.Lambda
import textinput.TextFieldValue

class KeyInputModifierLambda(
    @JvmField val state: TextFieldState,
    @JvmField val selection: TextFieldSelectionManager,
    @JvmField val value: TextFieldValue,
    @JvmField val flag1: Boolean,
    @JvmField val flag2: Boolean,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val layoutHelper: TextLayoutHelper,
    @JvmField val focusRequester: TextFieldAction,
    @JvmField val maxLines: Int,
) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(851809892)
        var selectionState = composer.rememberedValue()
        if (selectionState === Composer.Empty) {
            selectionState = TextPreparedSelectionState()
            composer.updateRememberedValue(selectionState)
        }
        var cursorState = composer.rememberedValue()
        if (cursorState === Composer.Empty) {
            cursorState = KeyCombiner()
            composer.updateRememberedValue(cursorState)
        }

        // Built anew on every call; only the two remembered objects keep state between
        // recompositions.
        val processor = KeyEventProcessor(
            state,
            selection,
            value,
            flag1,
            flag2,
            selectionState as TextPreparedSelectionState,
            offsetMapping,
            layoutHelper,
            cursorState as KeyCombiner,
            focusRequester,
            maxLines
        )

        // The key handler is recreated only when the processor changes
        val processorChanged = composer.changed(processor)
        var keyHandler = composer.rememberedValue()
        if (processorChanged || keyHandler === Composer.Empty) {
            keyHandler = processor::process
            composer.updateRememberedValue(keyHandler)
        }

        // The handler goes on a fresh Modifier, so the incoming modifier argument is not chained
        // into the result.
        val result = Modifier.onPreviewKeyEvent(keyHandler as (KeyEvent) -> Boolean)
        // Must match the startReplaceGroup call above to keep the composer's groups balanced.
        composer.endReplaceGroup()
        return result
    }
}
