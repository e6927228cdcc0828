/*
 * Holds every argument of a FlowLayoutContent call so the Compose runtime can rerun that call
 * later as a restart function, and invoke passes them back in the same order together with the
 * composer it is given.
 */
package flowlayout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import flowlayout.FlowLayoutContent
import ui.ComposableContent

// Recomposes FlowLayoutContent with the captured arguments.
internal class FlowLayoutContentRestart(
    private val modifier: Modifier,
    private val sizeMode: SizeMode,
    private val horizontalArrangement: MainAxisAlignment,
    private val spacing: Float,
    private val crossAxisAlignment: InteractionRecorder,
    private val crossAxisSpacing: Float,
    private val verticalArrangement: MainAxisAlignment,
    private val content: ComposableContent,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The change mask goes back with its lowest bit set, so a captured 6 becomes 7 and a
        // captured 7 stays 7.
        FlowLayoutContent(
            modifier,
            sizeMode,
            horizontalArrangement,
            spacing,
            crossAxisAlignment,
            crossAxisSpacing,
            verticalArrangement,
            content,
            composer,
            changed or 1,
        )
    }
}
