/*
 * Formats a path as text that shows its computed bounding rectangle.
 */
package app.semantics2

import android.graphics.Path
import android.graphics.RectF

object PathBoundsFormatter {

    @JvmField
    val sharedBounds = RectF()

    @JvmStatic
    fun describePath(path: Path): String {
        // The bounds go into sharedBounds, which every call reuses and the string then reads.
        path.computeBounds(sharedBounds, false)
        return "Path(bounds: $sharedBounds)"
    }
}
