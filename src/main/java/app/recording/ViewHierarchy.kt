/*
 * Builds a root-first path for a view. It walks up through parents that are Views and records each
 * one's list position and element id. For a ViewGroup that holds a Fragment under the fragment tag
 * key, it also records that fragment's tag field. The walk stops at the first parent that is not a
 * View.
 */
package app.recording

import android.support.v4.media.session.ViewReflection
import android.view.View
import android.view.ViewGroup
import app.bridge.ClassLookup
import app.view.ViewActivityUtils

abstract class ViewHierarchy {

    companion object {
        val fragmentClass = ClassLookup.findClass("androidx.fragment.app.Fragment")

        fun getViewPath(view: View): ArrayList<ElementNodeInfo> {
            val path = ArrayList<ElementNodeInfo>()
            var current: View? = view

            while (current != null) {
                val id = ViewReflection.elementId(current)
                val index = ViewActivityUtils.positionInList(current)

                // Only a ViewGroup can host a fragment, and its tag is read only when the stored
                // object is an instance of the Fragment class, subclasses included.
                val fragmentTag =
                    if (current is ViewGroup) {
                        ViewActivityUtils.fragmentTagKey(current.context)
                            ?.let { key -> current.getTag(key) }
                            ?.takeIf { fragmentClass?.isInstance(it) == true }
                            ?.let { fragment ->
                                ViewReflection.readField("tag", fragment) as String?
                            }
                    } else null

                path.add(ElementNodeInfo(index, id, fragmentTag))
                current = current.parent as? View
            }

            // Reversed so the topmost ancestor comes first and the starting view last, where
            // TouchRecorder can append a Compose node after it.
            path.reverse()
            return path
        }
    }
}
