/*
 * Adapts Drawable.Callback to one of three behaviours chosen by kind: kind 0 forwards to a
 * ForwardingDrawable's own invalidate and schedule methods, kind 1 updates a DrawablePainter's
 * state and schedules work on a shared main Handler, and any other kind delegates to a nullable
 * Drawable.Callback. All three callback methods switch on kind the same way, so target must have
 * the type that matches kind, or the cast throws.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import ui.drawable.MainHandlerHolder
import ui.drawable.DrawablePainter
import app.shared.dispatch.BlurMath
import app.painter.SizeHolder
import kotlin.Lazy

class DrawableCallbackAdapter(
    val kind: Int,
    var target: Any?,
) : Drawable.Callback {
    /**
     * Kind 2 with a null target takes the else branch, where the safe call turns every callback
     * into a no-op until target is assigned.
     */
    constructor() : this(2, null)

    private fun ignoreDrawable(drawable: Drawable) {}

    override fun invalidateDrawable(who: Drawable) {
        when (kind) {
            0 -> (target as ForwardingDrawable).invalidateSelf()
            1 -> {
                val painter = target as DrawablePainter
                // Writing a new counter value changes the state on each invalidation, so anything
                // reading counterState sees a change even when the size stays the same.
                painter.counterState.value = (painter.counterState.value as Number).toInt() + 1
                val drawable = painter.drawable
                // Drawables report -1 when they have no intrinsic size, so both dimensions must be
                // non-negative before a real size is packed. Otherwise the fallback below is used.
                val size = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                    BlurMath.sizeOf(drawable.intrinsicWidth, drawable.intrinsicHeight)
                } else {
                    // packed NaN width and height
                    9205357640488583168L
                }
                painter.sizeState.value = SizeHolder(size)
            }
            else -> (target as Drawable.Callback?)?.invalidateDrawable(who)
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            0 -> (target as ForwardingDrawable).scheduleSelf(what, `when`)
            // The scheduled time is in uptime milliseconds, which is the same time base that
            // Handler.postAtTime expects, so it is passed through unchanged.
            1 -> ((MainHandlerHolder.lazyHandler as Lazy<*>).value as Handler).postAtTime(what, `when`)
            else -> (target as Drawable.Callback?)?.scheduleDrawable(who, what, `when`)
        }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        when (kind) {
            0 -> (target as ForwardingDrawable).unscheduleSelf(what)
            1 -> ((MainHandlerHolder.lazyHandler as Lazy<*>).value as Handler).removeCallbacks(what)
            else -> (target as Drawable.Callback?)?.unscheduleDrawable(who, what)
        }
    }
}
