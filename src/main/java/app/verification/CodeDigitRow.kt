/*
 * Lays out a verification code as a horizontal row of StatusText boxes, one per code position,
 * spaced 12 dp apart and aligned to the top. Each invocation either rebuilds the row node or skips
 * the whole group. Rebuilding creates or reuses a layout node, writes its measure policy,
 * composition locals, key hash and modifier, then emits the boxes inside a replaceable group. The
 * start and end calls on the composer must stay paired and in this order.
 */
package app.verification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.T_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import modifiers.ModifierMaterializer
import runtime.ComposerUpdater

class CodeDigitRow(
    val length: Int,
    val text: String,
    val activeIndex: Int,
    val fontSize: Float,
    val lineHeight: Float,
    val isError: Boolean
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        // The masked flags are compared with 16; the row is rebuilt unless they match and the
        // composer is skipping.
        if (changed and 0x51 != 16 || !composer.skipping) {
            val defaultArrangement = Arrangement.Start
            val spacedArrangement = Arrangement.spacedBy(12.dp)
            val rowModifier = Modifier
            val rowPolicy = T_2.a(spacedArrangement, Alignment.Top, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, rowModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                ComposerUpdater.invalidApplier()
            }
            composer.startReusableNode()
            // The node is created on first insertion and reused on recomposition.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerUpdater.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
            ComposerUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on first insertion or when the remembered value differs
            // from the current hash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.google.i18n.phonenumbers.f.D(keyHash, composer, keyHash, setKeyHash)
            }
            ComposerUpdater.set(composer, materialized, ComposeUiNode.SetModifier)
            composer.startReplaceableGroup(-1145479655)
            // One box per code position; the box after the last typed character is the focused one
            for (index in 0 until length) {
                // Positions past the typed text get an empty string, so text "12" with length 4
                // gives "1", "2", "" and "".
                val digit = text.getOrNull(index)?.toString() ?: ""
                // With length 4, text "12" and activeIndex 2, only box 2 is focused; once the text
                // reaches 4 characters, no box is focused.
                val isFocused = index == activeIndex && text.length < length
                StatusText(digit, fontSize, lineHeight, isError, isFocused, composer, 0)
            }
            composer.endReplaceableGroup()
            // This closes the node opened by startReusableNode, after its inner group has ended.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
