/*
 * Fills a text field's semantics from its value, editor state and flags, pairing each
 * accessibility action with a callback object that holds the field's state. Text and selection
 * range are always set, while disabled, restricted and the editable flag follow enabled, readOnly
 * and singleLine. Editing actions hinge on editable, which is enabled and not singleLine; copy and
 * cut also depend on J_2.b of the selection.
 */
package app.ui.compose

import androidx.compose.foundation.text.selection.I_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.J_2
import androidx.compose.ui.text.input.OffsetMapping
import focus.TextInputService
import app.ui.compose.LambdaSwitch
import handlers.ReceiverLambda
import input.EditorState
import input.TextFieldValue
import input.TextLayoutData
import input.TextLengthValue
import kotlin.jvm.internal.Lambda
import semantics.AccessibilityActionValue
import semantics.SemanticsKeyTable
import semantics.SemanticsKeys
import semantics.TextSemanticsActions

class TextFieldSemanticsLambda(
    val value: TextFieldValue,
    val editorState: EditorState,
    val enabled: Boolean,
    val readOnly: Boolean,
    val singleLine: Boolean,
    val layout: TextLayoutData,
    val focusManager: FocusedTextState,
    val offsetMapping: OffsetMapping,
    val selectionController: I_2,
    val inputService: TextInputService
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val textValue = value

        receiver.e(SemanticsKeys.editableText, textValue.text)
        val state = editorState
        val selection = state.selection
        receiver.e(SemanticsKeys.textSelectionRange, J_2(selection))
        if (!enabled) {
            receiver.e(SemanticsKeys.disabled, Unit)
        }
        if (readOnly) {
            receiver.e(SemanticsKeys.restricted, Unit)
        }
        // Example: enabled true and singleLine false give editable true, which enables set-text
        // and insert here and allows cut and paste below. singleLine true removes all four.
        val editable = enabled && !singleLine
        receiver.e(SemanticsKeys.isEditable, editable)
        val textState = focusManager
        SemanticsKeyTable.setLayoutResultAction(receiver, LayoutResultLambda(textState, 2))
        if (editable) {
            val setTextLambda = ReceiverLambda(6, textState, receiver)
            receiver.e(TextSemanticsActions.setTextAction, AccessibilityActionValue(null, setTextLambda))
            // The cursor action captures singleLine, enabled, the field state, the receiver and
            // the editor state, so it is rebuilt on each semantics pass.
            val cursorAction = CursorSemanticsAction(singleLine, enabled, textState, receiver, state)

            receiver.e(TextSemanticsActions.insertTextAction, AccessibilityActionValue(null, cursorAction))
        }
        val clickAction = TextFieldClickAction(offsetMapping, enabled, state, selectionController, textState)
        receiver.e(TextSemanticsActions.setSelectionAction, AccessibilityActionValue(null, clickAction))
        val actionCode = layout.actionCode
        val imeLambda = LambdaSwitch(7, textState, layout)
        receiver.e(SemanticsKeys.imeActionType, TextLengthValue(actionCode))
        receiver.e(TextSemanticsActions.imeAction, AccessibilityActionValue(null, imeLambda))
        // singleLine is passed as the third constructor argument. A click on a focused field
        // therefore calls b() on the keyboard controller only when singleLine is false; an
        // unfocused field requests input instead.
        val eLambda = KeyboardAndSelectionLambda(focusManager, inputService, singleLine)
        receiver.e(TextSemanticsActions.clickAction, AccessibilityActionValue(null, eLambda))
        // SelectionAction codes used in this method: 1 is long click, 2 is copy, 3 is cut and 0 is
        // paste.
        val longClickAction = SelectionAction(selectionController, 1)
        receiver.e(TextSemanticsActions.longClickAction, AccessibilityActionValue(null, longClickAction))
        // Copy requires J_2.b(selection) to be false and readOnly false. Cut also requires enabled
        // and not singleLine, while paste below skips the selection test entirely.
        if (!J_2.b(state.selection)) {
            if (!readOnly) {
                val copyAction = SelectionAction(selectionController, 2)
                receiver.e(TextSemanticsActions.copyAction, AccessibilityActionValue(null, copyAction))
                if (enabled && !singleLine) {
                    val cutAction = SelectionAction(selectionController, 3)
                    receiver.e(TextSemanticsActions.cutAction, AccessibilityActionValue(null, cutAction))
                }
            }
        }
        if (enabled && !singleLine) {
            val pasteAction = SelectionAction(selectionController, 0)
            receiver.e(TextSemanticsActions.pasteAction, AccessibilityActionValue(null, pasteAction))
        }
    }
}
