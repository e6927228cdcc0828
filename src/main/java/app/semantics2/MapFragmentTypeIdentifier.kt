/*
 * Identifies fragments that are map fragments from the maps library and assigns them the MAP
 * render target; any other fragment gets null.
 */
package app.semantics2

import app.bridge.ClassLookup
import app.snapshot.RenderTarget
import app.types.TypeUtils
import com.cisco.android.instrumentation.recording.wireframe.identifier.FragmentTypeIdentifier

/**
 * Handles google map fragments.
 */
internal class MapFragmentTypeIdentifier : FragmentTypeIdentifier {
    override fun a(fragmentClass: Class<*>): RenderTarget? {
        // With the maps library absent the class is null and no fragment is identified.
        val mapFragmentClass = mapFragmentClass ?: return null
        // Any result other than -1 counts as a match.
        if ((-1 != TypeUtils.indexOfAssignable(mapFragmentClass, fragmentClass))) {
            return RenderTarget.MAP
        }
        return null
    }

    companion object {
        private val mapFragmentClass: Class<*>? =
            ClassLookup.findClass("com.google.android.gms.maps.SupportMapFragment")
    }
}
