/*
 * Replays one content block through a slot composable. Variant 0 uses
 * ShortsComposables.shortsContent, and any other variant uses SelectionHelpers.provideContent,
 * with flags taken from the captured changedFlags.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import composable.ComposableBlock
import materialui.SelectionHelpers
import recompose.ComposeHelpersKt
import app.shorts.ui.ShortsComposables

public class ComposeSlotLambda(
    val content: ComposableBlock,
    val changedFlags: Int,
    val variant: Int,
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        val flags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
        if (variant == 0) {
            ShortsComposables.shortsContent(content, composer, flags)
        } else {
            SelectionHelpers.provideContent(content, composer, flags)
        }
    }
}
