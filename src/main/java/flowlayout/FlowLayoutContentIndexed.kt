/*
 * Holds every argument of a FlowLayoutContentIndexed call, including the defaults mask, so the
 * Compose runtime can rerun that call later as a restart function with the composer it supplies.
 */
package flowlayout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import flowlayout.FlowLayoutContentIndexed
import ui.ComposableContent

// Recomposes FlowLayoutContentIndexed with the captured arguments and default mask.
internal class FlowLayoutContentIndexedRestart(
    private val modifier: Modifier,
    private val size: SizeMode,
    private val horizontalArrangement: MainAxisAlignment,
    private val spacing: Float,
    private val crossAxisAlignment: InteractionRecorder,
    private val crossAxisSpacing: Float,
    private val verticalArrangement: MainAxisAlignment,
    private val content: ComposableContent,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Only the change mask is altered: changed or 1 sets bit 0, so 4 becomes 5, while defaults
        // is forwarded exactly as captured.
        FlowLayoutContentIndexed(
            modifier,
            size,
            horizontalArrangement,
            spacing,
            crossAxisAlignment,
            crossAxisSpacing,
            verticalArrangement,
            content,
            composer,
            changed or 1,
            defaults,
        )
    }
}
