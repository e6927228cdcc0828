/*
 * Adapts an Android Drawable to a Compose Painter. Alpha, color filter and layout direction are
 * forwarded to the drawable, and each draw resizes the drawable's bounds to the draw area. While
 * remembered, the painter installs a callback whose invalidations bump a state counter that onDraw
 * reads, so a drawable that invalidates itself triggers a Compose redraw. Animatable drawables
 * start when remembered and stop when forgotten or abandoned.
 */
package ui.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter as ComposeColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.roundToInt

/**
 * A [Painter] that draws the specified [Drawable].
 */
internal class DrawablePainter(
    val drawable: Drawable
) : Painter(), RememberObserver {
    private var drawInvalidateTick by mutableStateOf(0)
    /**
     * A negative intrinsic dimension, such as the -1 reported by a color drawable, makes the size
     * Unspecified, so layout does not size to it.
     */
    private var drawableIntrinsicSize: Size by mutableStateOf(
        when {
            drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0 -> {
                Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            }
            else -> Size.Unspecified
        }
    )

    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size
        get() = drawableIntrinsicSize

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha 0..1 is scaled to 0..255. For example, 0.5 gives 127.5, which rounds to
        // 128, and out-of-range input is clamped.
        drawable.alpha = (alpha * 0xFF).roundToInt().coerceIn(0, 0xFF)
        return true
    }

    override fun applyColorFilter(colorFilter: ComposeColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
        return true
    }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading the tick makes this draw observe drawable invalidations
            drawInvalidateTick
            // Bounds are reset on every draw to the rounded draw size, so the drawable always
            // fills the current area.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            try {
                // save and restore keep any canvas changes made by the drawable from leaking into
                // later drawing, even if draw throws.
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun onRemembered() {
        // The callback is attached before setVisible so that invalidations triggered by becoming
        // visible already reach the tick.
        invalidateCallback.let {
            drawable.callback = it
            drawable.setVisible(true, true)
        }

        if (drawable is Animatable) drawable.start()
    }

    override fun onForgotten() {
        onAbandoned()
    }

    override fun onAbandoned() {
        if (drawable is Animatable) drawable.stop()

        drawable.setVisible(false, false)
        // Clearing the callback detaches the drawable from this painter once it is no longer used.
        drawable.callback = null
    }

    /**
     * Lazy creation keeps one callback object for the painter's life. This matters because
     * Drawable holds its callback only weakly, so this field is what keeps it alive.
     */
    private val invalidateCallback by lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                drawInvalidateTick++
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                // Drawable schedule times are on the uptime clock, which matches postAtTime.
                mainHandler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                mainHandler.removeCallbacks(what)
            }
        }
    }
}
