/*
 * Subclasses Canvas so that bitmap draws can pass through a conversion step chosen by mode. Each
 * drawBitmap and drawBitmapMesh overload sends mode 0 through toSoftwareBitmap before it calls the
 * Canvas implementation. Any other mode passes the bitmap through unchanged. isHardwareAccelerated
 * is the only method that treats mode 1 differently. The mode is fixed at construction.
 */
package app.semantics2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build

// Mode 0 copies hardware bitmaps to software ones before drawing; mode 1 reports hardware acceleration.
class SoftwareCanvas(
    val mode: Int
) : Canvas() {

    companion object {
        /**
         * Returns a new immutable ARGB_8888 copy only for hardware bitmaps. Any other bitmap comes
         * back as the same object.
         */
        @JvmStatic
        fun toSoftwareBitmap(bitmap: Bitmap): Bitmap {
            // Bitmap.Config.HARDWARE exists only from API 26, so older devices never hold such a
            // bitmap and skip the check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return bitmap
            }

            if (bitmap.config == Bitmap.Config.HARDWARE) {
                // Drawing a hardware bitmap on a software canvas throws, so its pixels are copied
                // into a software bitmap, and false makes that copy immutable.
                return bitmap.copy(Bitmap.Config.ARGB_8888, false)
            }

            return bitmap
        }
    }

    override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
        when (mode) {
            0 -> super.drawBitmap(toSoftwareBitmap(bitmap), left, top, paint)
            else -> super.drawBitmap(bitmap, left, top, paint)
        }
    }

    override fun drawBitmap(bitmap: Bitmap, matrix: Matrix, paint: Paint?) {
        when (mode) {
            0 -> super.drawBitmap(toSoftwareBitmap(bitmap), matrix, paint)
            else -> super.drawBitmap(bitmap, matrix, paint)
        }
    }

    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) {
        when (mode) {
            0 -> super.drawBitmap(toSoftwareBitmap(bitmap), src, dst, paint)
            else -> super.drawBitmap(bitmap, src, dst, paint)
        }
    }

    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) {
        when (mode) {
            0 -> super.drawBitmap(toSoftwareBitmap(bitmap), src, dst, paint)
            else -> super.drawBitmap(bitmap, src, dst, paint)
        }
    }

    override fun drawBitmapMesh(
        bitmap: Bitmap,
        meshWidth: Int,
        meshHeight: Int,
        verts: FloatArray,
        vertOffset: Int,
        colors: IntArray?,
        colorOffset: Int,
        paint: Paint?
    ) {
        when (mode) {
            0 -> super.drawBitmapMesh(
                toSoftwareBitmap(bitmap), meshWidth, meshHeight, verts, vertOffset, colors, colorOffset, paint
            )

            else -> super.drawBitmapMesh(
                bitmap, meshWidth, meshHeight, verts, vertOffset, colors, colorOffset, paint
            )
        }
    }

    override fun isHardwareAccelerated(): Boolean {
        return when (mode) {
            0 -> super.isHardwareAccelerated()
            // Mode 1 reports acceleration without changing how drawing happens; mode 0 and every
            // other value defer to Canvas.
            1 -> true
            else -> super.isHardwareAccelerated()
        }
    }

}
