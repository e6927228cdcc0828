package ui.bitmap

import android.graphics.Bitmap
import android.view.View
import app.snapshot.ViewSnapshot
import app.snapshot.WindowSnapshot
import java.util.LinkedList

/**
 * Holder for a view's bitmap together with the holders of its children.
 */
class ReusableBitmapViewHolder(view: View): BitmapBaseViewHolder(view) {

    /**
     * Set by callers; recycle() does not change it.
     */
    var recycled: Boolean = false

    /** [Bitmap] of the snapshot */
    override lateinit var bitmap: Bitmap

    var listener: WindowSnapshot? = null

    var callback: ViewSnapshot? = null

    /** Children [BitmapViewHolder] whose bitmaps are recycled along with this one */
    val children = LinkedList<BitmapViewHolder>()

    /**
     * Returns child bitmaps first, then this holder's bitmap, to BitmapPool; throws if bitmap was
     * never set.
     */
    fun recycle() {
        children.forEach { viewHolder ->
            BitmapPool.recycle(viewHolder.bitmap)
        }
        BitmapPool.recycle(bitmap)
    }
}
