package app.semantics2

import android.view.View
import app.bridge.ClassLookup

internal class InteropViewFactoryMapper : InteropViewMapper() {

    override fun getViewClass(): Class<*>? {
        return viewClass
    }

    override fun getDepth(view: View): Int {
        return 1
    }

    companion object {
        /** Compose's interop holder class, or null when it is not present. */
        private val viewClass: Class<*>? = ClassLookup.findClass(
            "androidx.compose.ui.viewinterop.ViewFactoryHolder")
    }
}
