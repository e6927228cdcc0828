package app.semantics2

import android.view.SurfaceView
import android.view.View
import app.render.TextureProbe
import app.snapshot.RenderTarget

/**
 * Marks [SurfaceView] as a surface target; its content is never recorded.
 */
open class SurfaceViewRenderer : TextureProbe() {

    override fun getViewClass(): Class<*> = SurfaceView::class.java

    final override fun traversalMode(view: View) = 1

    override fun renderTarget(view: View) = RenderTarget.SURFACE

    /**
     * Always false, so no surface content is recorded regardless of what the superclass allows.
     */
    final override fun canRecord(view: View): Boolean = false
}
