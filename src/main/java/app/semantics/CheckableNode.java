/*
 * A clickable node that also carries a checked flag. Construction passes every argument unchanged
 * to ClickableNode. applySemantics passes SemanticsKeys.checked and the boxed current flag to
 * semantics.e. The public checked field is read only when semantics are applied, so a new value
 * shows only after they are applied again.
 */
package app.semantics;

import app.compose.ModifierKey;
import app.compose.SemanticsKey;
import app.compose.SemanticsKeyTable;
import app.compose.SemanticsKeys;
import app.foundation.ClickableNode;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class CheckableNode extends ClickableNode {
    public boolean checked;

    @Override // app.foundation.ClickableNode
    public final void applySemantics(SemanticsPropertyReceiver semantics) {
        // The flag is read once here, so the value passed reflects checked at this moment.
        boolean isChecked = this.checked;
        KProperty[] properties = SemanticsKeyTable.properties;
        SemanticsKey key = SemanticsKeys.checked;
        KProperty property = SemanticsKeyTable.properties[19];
        Boolean value = Boolean.valueOf(isChecked);
        semantics.e(key, value);
    }

    public CheckableNode(MutableInteractionSource interactionSource, IndicationNodeFactory indicationNodeFactory,
            boolean enabled, String onClickLabel, ModifierKey role, Function0 onClick) {
        super(interactionSource, indicationNodeFactory, enabled, onClickLabel, role, onClick);
    }
}
