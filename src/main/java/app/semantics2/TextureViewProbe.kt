/*
 * Matches TextureView, tags it with view type 1 and always reports the SURFACE render target for
 * it.
 */
package app.semantics2

import rendering.TextureProbe
import android.view.TextureView
import android.view.View
import app.snapshot.RenderTarget

class TextureViewProbe : TextureProbe() {
    override fun getViewType(view: View): Int {
        return 1
    }

    override fun getRenderTarget(view: View): RenderTarget {
        return RenderTarget.SURFACE
    }

    override fun getViewClass() = TextureView::class.java
}
