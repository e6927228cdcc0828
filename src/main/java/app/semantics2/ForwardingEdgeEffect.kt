/*
 * Wraps an existing EdgeEffect so its owner keeps working while a recorder draws. The getters,
 * setters, pull, absorb, release and finish calls all go straight to target, so the wrapper's own
 * base state is never used. Only draw differs.
 */
package app.semantics2

import android.content.Context
import android.graphics.BlendMode
import android.graphics.Canvas
import android.widget.EdgeEffect

/**
 * Forwards every call to [target]. Drawing onto a [RecordingCanvas] does not draw the effect;
 * it only reports whether the effect is still running.
 */
internal class ForwardingEdgeEffect(
    context: Context,
    private val target: EdgeEffect,
) : EdgeEffect(context) {

    override fun draw(canvas: Canvas): Boolean {
        // Nothing is drawn on a RecordingCanvas, but returning true while target is unfinished
        // keeps the same answer EdgeEffect.draw gives: the effect still needs more frames.
        return if (canvas is RecordingCanvas) {
            !target.isFinished
        } else {
            target.draw(canvas)
        }
    }

    override fun finish() { target.finish() }

    /**
     * These report target's state, not the base instance's.
     */
    override fun getBlendMode(): BlendMode? = target.blendMode
    override fun getColor(): Int = target.color
    override fun getDistance(): Float = target.distance
    override fun getMaxHeight(): Int = target.maxHeight
    override fun isFinished(): Boolean = target.isFinished

    override fun onAbsorb(velocity: Int) { target.onAbsorb(velocity) }
    override fun onPull(deltaDistance: Float) { target.onPull(deltaDistance) }
    override fun onPull(deltaDistance: Float, displacement: Float) { target.onPull(deltaDistance, displacement) }
    override fun onPullDistance(deltaDistance: Float, displacement: Float): Float =
        target.onPullDistance(deltaDistance, displacement)

    override fun onRelease() { target.onRelease() }

    /**
     * Setters change target so later draws and reads see the new values.
     */
    override fun setBlendMode(mode: BlendMode?) { target.blendMode = mode }
    override fun setColor(color: Int) { target.color = color }
    override fun setSize(width: Int, height: Int) { target.setSize(width, height) }
}
