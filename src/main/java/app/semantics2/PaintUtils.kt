package app.semantics2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PathEffect
import android.os.Build
import app.bridge.ClassLookup
import app.frame.Dimensions

/**
 * Shared [Paint] semantic utilities for canvas drawing components.
 * Every utility operates on the Paint alone — no Canvas required.
 */
object PaintUtils {

    // ══════════════════════════════════════════════════════════════
    //  Paint Semantics
    // ══════════════════════════════════════════════════════════════

    /** 1×1 scratch bitmap and canvas, reused across calls to [resolveEffectiveColor]. */
    val scratchBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    /**
     * The scratch bitmap and canvas are shared state with no locking, so resolveEffectiveColor
     * must not run on two threads at once.
     */
    val scratchCanvas = Canvas(scratchBitmap)

    /** Cached RuntimeShader class — null when it is not available. */
    val runtimeShaderClass: Class<*>? =
        ClassLookup.findClass("android.graphics.RuntimeShader")

    /**
     * Resolve the effective color of a [Paint] by drawing it onto the 1×1
     * scratch bitmap. Handles all color paths (color, color+alpha, shader,
     * colorFilter, maskFilter). Returns 0 for RuntimeShader paints.
     */
    fun resolveEffectiveColor(paint: Paint): Int {
        // A RuntimeShader's color can't be probed
        if (runtimeShaderClass?.isInstance(paint.shader) == true) {
            // Returns 0 here, so callers cannot tell a RuntimeShader paint from a fully
            // transparent result.
            return 0
        }

        // Fast path: simple solid color, no filters
        if (paint.shader == null && paint.colorFilter == null && paint.maskFilter == null) {
            return paint.color
        }

        // Isolate `paint`: temporarily strip pathEffect and non-default stroke cap/style,
        // draw a filled rect to probe the actual color, then restore.
        var savedPathEffect: PathEffect? = null
        var savedStrokeCap: Paint.Cap? = null
        var savedStyle: Paint.Style? = null

        // Save before overriding, because the same Paint object belongs to the caller and is
        // restored below.
        savedPathEffect = paint.pathEffect
        savedStrokeCap = paint.strokeCap
        savedStyle = paint.style

        // A path effect, a stroke style or a cap could leave the single pixel partly or fully
        // uncovered, which would read back as transparent instead of the paint's color.
        paint.pathEffect = null
        paint.strokeCap = Paint.Cap.BUTT
        paint.style = Paint.Style.FILL

        // Draw onto the reused 1×1 scratch bitmap
        scratchBitmap.setPixel(0, 0, Color.TRANSPARENT)
        // The pixel is cleared first so the result reflects only this draw. It is composited over
        // transparent black, so a translucent paint yields its blended ARGB.
        scratchCanvas.drawRect(0f, 0f, 1f, 1f, paint)

        // Restore caller's Paint state
        paint.pathEffect = savedPathEffect
        paint.strokeCap = savedStrokeCap
        paint.style = savedStyle

        return scratchBitmap.getPixel(0, 0)
    }

    /** Shadow blur radius threshold (5dp) — smaller shadows are ignored. */
    val shadowRadiusThreshold = 5f * Dimensions.density

    /**
     * Classify [paint]'s shadow layer.
     * - 0: No shadow, invisible (alpha < 25), negligible blur, or API < 29
     * - 1: Light shadow (luminance >= 128)
     * - 2: Dark shadow (luminance < 128)
     */
    fun shadowContrastLevel(paint: Paint): Int {
        // shadowLayerRadius and shadowLayerColor getters exist only from API 29, so older devices
        // always report no shadow.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return 0
        val layerRadius = paint.shadowLayerRadius
        val layerColor = paint.shadowLayerColor
        if (layerRadius < shadowRadiusThreshold || layerColor == 0 ||
            Color.alpha(layerColor) < 25) return 0
        // Integer Rec. 601 luma on a 0..255 scale. For example, pure red gives 255*299/1000 = 76,
        // which counts as dark (level 2).
        val luminance = (Color.red(layerColor) * 299 +
                         Color.green(layerColor) * 587 +
                         Color.blue(layerColor) * 114) / 1000
        return if (luminance >= 128) 1 else 2
    }

    /**
     * Describe a Paint's drawing properties as human-readable text.
     * Covers colorFilter, maskFilter, pathEffect, shader, style, stroke, text.
     */
    fun describe(paint: Paint): String {
        // blendMode is only readable from API 29, so it prints as "null" on older devices.
        val blend = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) paint.blendMode else null
        val cf = paint.colorFilter?.javaClass?.simpleName
        val mf = paint.maskFilter?.javaClass?.simpleName
        val pe = paint.pathEffect?.javaClass?.simpleName
        val sh = paint.shader?.javaClass?.simpleName
        return "Paint(" +
            "color: ${"#%08X".format(paint.color)}, " +
            "blendMode: $blend, " +
            "colorFilter: $cf, " +
            "maskFilter: $mf, " +
            "pathEffect: $pe, " +
            "shader: $sh, " +
            "style: ${paint.style}, " +
            "strokeWidth: ${paint.strokeWidth}, " +
            "textSize: ${paint.textSize}, " +
            "textScaleX: ${paint.textScaleX}" +
            ")"
    }
}
