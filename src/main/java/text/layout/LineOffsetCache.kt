/*
 * Serves one of two roles, chosen by the constructor: a single-entry cache of layout position
 * lookups keyed by offset and flags, or a running float sum fed by a DeltaHandler. The layout
 * field holds whichever object was given, and each method casts it. Calling the other role's
 * method therefore throws ClassCastException.
 */
package text.layout

import androidx.compose.ui.text.android.s_2
import androidx.compose.ui.text.android.w_2

class LineOffsetCache {

    @JvmField
    var cachedKey: Int

    @JvmField
    var accumulated = 0f

    @JvmField
    val layout: Any

    constructor(cachedKey: Int, handler: DeltaHandler) {
        this.cachedKey = cachedKey
        layout = handler
    }

    constructor(layout: w_2) {
        this.layout = layout
        cachedKey = -1
    }

    fun measureOffset(offset: Int, usePrimary: Boolean, updateCache: Boolean, asString: Boolean): Float {
        val layout = layout as w_2
        val isLineEnd = if (usePrimary) {
            val line = s_2.c(layout.f, offset, usePrimary)
            val lineStart = layout.f.getLineStart(line)
            val lineEnd = layout.f(line)
            offset == lineStart || offset == lineEnd
        } else {
            false
        }
        // Packs the offset and both flags into a single cache key.
        val key = offset * 4 + (if (asString) if (isLineEnd) 0 else 1 else if (isLineEnd) 2 else 3)
        if (cachedKey == key)  {
            return accumulated
        }
        val pos = if (asString) layout.h(offset, usePrimary) else layout.i(offset, usePrimary)
        if (updateCache)  {
            cachedKey = key
            accumulated = pos
        }
        return pos
    }

    // Adds whatever the handler reports for the given delta to the running total.
    suspend fun accumulate(delta: Float) {
        val value = ((layout as DeltaHandler).invoke(delta) as Number).toFloat()
        accumulated += value
    }
}
