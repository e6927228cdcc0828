/*
 * A shared spacing value and a default Modifier chain.
 */
package app.material.drag;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutModifierKt;

import semantics.ModifierHelper;

public abstract class LayoutDefaults {
    public static final float DEFAULT_SPACING = 10;
    /**
     * The chain is built from the inside out: a layout using SpacedMeasurePolicy.MEASURE, then
     * semantics with EmptySemanticsLambda, then a padding of 10, which equals DEFAULT_SPACING.
     */
    public static final Modifier DEFAULT_MODIFIER = PaddingKt.padding(ModifierHelper.semantics(LayoutModifierKt.layout(Modifier.Companion, SpacedMeasurePolicy.MEASURE), true, EmptySemanticsLambda.INSTANCE), 10, 0.0f, 2);
}
