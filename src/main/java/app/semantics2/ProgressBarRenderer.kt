package app.semantics2

import android.view.View
import android.widget.ProgressBar
import app.render.TextureProbe
import app.snapshot.RenderTarget
import app.snapshot.Skeleton

/** Renders a ProgressBar's indeterminate drawable or its recorded progress drawable. */
open class ProgressBarRenderer : TextureProbe() {

    override fun getViewClass(): Class<*> = ProgressBar::class.java

    private val recorder = RecordingCanvas()

    override fun traversalMode(view: View) = 1

    override fun collectShapes(view: View, list: ArrayList<Skeleton>) {
        super.collectShapes(view, list)
        if (view !is ProgressBar) return

        // Indeterminate: show the indeterminate drawable (spinner/bars)
        if (view.isIndeterminate) {
            val dr = view.indeterminateDrawable ?: return
            val shape = captureDrawable(dr, null)
            if (shape != null) {
                shape.rect.offset(view.paddingLeft, view.paddingTop)
                list.add(shape)
            }
            return
        }

        // Determinate: replay the full progress drawable tree as-is
        val progress = view.progressDrawable ?: return
        // Save first so the RTL mirror and the clip don't persist on the shared recorder for later
        // views.
        val s = recorder.saveState()
        // RTL: mirror the X axis so the recording matches the view's draw space.
        if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // Translate by the content width before scaling by -1 so mirrored shapes stay
            // within the view's content area.
            recorder.translate((view.width - view.paddingLeft - view.paddingRight).toFloat(), 0f)
            recorder.scale(-1f, 1f)
        }
        progress.bounds.let { recorder.clipRect(it) }
        progress.draw(recorder)
        recorder.restoreState(s)
        for (shape in recorder.shapes) {
            // Every recorded shape is offset by the padding, the same as the indeterminate path.
            shape.rect.offset(view.paddingLeft, view.paddingTop)
            list.add(shape)
        }
        // The recorder is reused across views, so its shapes are cleared once they have been
        // copied.
        recorder.shapes.clear()
    }

    override fun renderTarget(view: View): RenderTarget =
        if (view is ProgressBar && view.isIndeterminate)
            RenderTarget.SPINNING_WHEEL
        else
            RenderTarget.PROGRESS

    final override fun canRecord(view: View): Boolean =
        super.canRecord(view) && view is ProgressBar
                && (view.indeterminateDrawable == null || view.indeterminateDrawable.isOpaque())
                && (view.progressDrawable == null || view.progressDrawable.isOpaque())
}
