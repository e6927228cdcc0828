/*
 * Marks platform VideoView instances with the VIDEO render target on top of SurfaceViewRenderer;
 * the class is referenced directly, so it is never null.
 */
package app.semantics2

import android.view.View
import android.widget.VideoView
import app.snapshot.RenderTarget

/**
 * Mapper for [android.widget.VideoView].
 */
internal class VideoViewMapper : SurfaceViewRenderer() {
    override fun getViewClass(): Class<*> {
        return VideoView::class.java
    }

    override fun getRenderTarget(view: View): RenderTarget? {
        return RenderTarget.VIDEO
    }
}
