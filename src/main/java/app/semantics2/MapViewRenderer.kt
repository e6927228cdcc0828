/*
 * Loads MapView by name, leaving viewClass null when the lookup throws, and reports every view it
 * handles as a MAP render target.
 */
package app.semantics2

import android.view.View
import app.render.TextureProbe
import app.snapshot.RenderTarget

/**
 * Marks Google Maps' MapView as a map target.
 */
class MapViewRenderer : TextureProbe() {

    override val viewClass: Class<*>? = try {
        Class.forName("com.google.android.gms.maps.MapView")
    } catch (_: Exception) { null }

    override fun traversalMode(view: View) = 1

    override fun renderTarget(view: View) = RenderTarget.MAP
}
