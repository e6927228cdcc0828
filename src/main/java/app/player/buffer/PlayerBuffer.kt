package app.player.buffer

import T0.n_2
import alignment.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Reports how much of the attached player's media is buffered. Every query falls back to a zero
 * result when no usable player is available.
 */
class PlayerBuffer {

    var player: BufferingPlayer? = null
        internal set

    /**
     * Supplies the scope returned by [nestedScope].
     */
    private var scopeProvider: () -> CoroutineScope? = { scope }

    private var scope: CoroutineScope? = null

    /**
     * Get the nested coroutine scope
     */
    val nestedScope: CoroutineScope
        get() = scopeProvider()
            ?: throw IllegalStateException(
                "in order to access nested coroutine scope you need to " +
                    "attach dispatcher to the `Modifier.nestedScroll` first."
            )

    suspend fun getBufferedBetween(start: Long, end: Long): n_2 {
        // A null player, a detached player, or a failed cast to BufferingPlayer all yield n_2(0L),
        // so callers never see an exception here.
        val ap = player?.let { if (!it.isAttached) null else CoroutineUtils.k(it) as BufferingPlayer? } ?: return n_2(0L)
        return n_2(ap.bufferedBetween(start, end).a)
    }

    suspend fun getBufferedAt(position: Long): n_2 {
        // Uses the same fallback as getBufferedBetween, so a missing or detached player reads as
        // nothing buffered at this position.
        val ap = player?.let { if (!it.isAttached) null else CoroutineUtils.k(it) as BufferingPlayer? } ?: return n_2(0L)
        val bufferedTime = ap.bufferedAt(position)
        return n_2(bufferedTime.a)
    }

}
