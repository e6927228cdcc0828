package ui.bitmap

import android.graphics.Bitmap
import android.view.View
import app.snapshot.ViewSnapshot

/**
 * Holder for the bitmap of a single [android.view.View].
 */
class BitmapViewHolder(view: View): BitmapBaseViewHolder(view) {

    /** [Bitmap] of the snapshot */
    override lateinit var bitmap: Bitmap

    /**
     * Optional snapshot callback; null when none is attached.
     */
    var callback: ViewSnapshot? = null
}
