package ui.bitmap

import android.graphics.Bitmap
import android.view.View

/**
 * Base holder for a view and its bitmap.
 */
sealed class BitmapBaseViewHolder(val view: View) {

    /**
     * Subclasses use lateinit, so reading before assignment throws.
     */
    abstract var bitmap: Bitmap
}
