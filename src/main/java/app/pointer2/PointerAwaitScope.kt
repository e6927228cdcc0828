/*
 * Implements the Compose pointer-await scope for one handler coroutine of a PointerHandlerNode,
 * reading the current event, bounds and view configuration from the node and its layout node.
 * awaitPointerEvent produces no event itself: it parks its continuation and the requested pass in
 * mutable fields, so an event arrives only when pendingContinuation is resumed from outside. The
 * scope is also the Continuation of the handler block, and when that block finishes it unregisters
 * itself from node.pointerHandlers before resuming the outer continuation.
 */
package app.pointer2

import alignment.CoroutineUtils
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PointerAwaitScope(
    val node: PointerHandlerNode,
    val continuation: CancellableContinuation<Unit>,
) : AwaitPointerEventScope, Density by node, Continuation<Unit> {
    /**
     * Holds the single await in progress, and each awaitPointerEvent call overwrites it; both
     * timeout paths fail whatever it holds at that moment.
     */
    var pendingContinuation: CancellableContinuation<PointerEvent>? = null
    /**
     * Pass requested by the latest await, with Main as the default.
     */
    var pass: PointerEventPass = PointerEventPass.Main

    override val currentEvent: PointerEvent
        get() = node.currentEvent

    override val viewConfiguration: ViewConfiguration
        get() = CoroutineUtils.layoutNodeOf(node).viewConfiguration

    override val size: IntSize
        get() = node.boundsSize

    // Half of the amount by which the minimum touch target exceeds the bounds, per axis.
    override val extendedTouchPadding: Size
        get() {
            val minTouchSize = CoroutineUtils.layoutNodeOf(node).viewConfiguration.minimumTouchTargetSize
            // Converts the dp-based minimum touch size to pixels using the node's density.
            val touchSize = with(node) { minTouchSize.toSize() }
            val bounds = node.boundsSize
            // Example: a 48x48 touch size with 40x60 bounds gives padding (4, 0), and max stops
            // the taller axis from going negative.
            return Size(
                max(0f, touchSize.width - bounds.width) / 2f,
                max(0f, touchSize.height - bounds.height) / 2f,
            )
        }

    /**
     * The call suspends until something resumes pendingContinuation, which may carry an event or a
     * failure.
     */
    override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent = suspendCancellableCoroutine {
        this.pass = pass
        pendingContinuation = it
    }

    override suspend fun <T> withTimeout(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope.() -> T,
    ): T {
        // A non-positive timeout at once fails the await that was already pending on entry, before
        // block starts.
        if (timeMillis <= 0L) {
            pendingContinuation?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeMillis)))
        }
        // Fails the pending await once the timeout has passed.
        val job = node.coroutineScope.launch {
            delay(timeMillis)
            pendingContinuation?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeMillis)))
        }

        return try {
            block()
        } finally {
            // The timer is cancelled on every exit from block, whether normal or thrown, so it
            // cannot fail a later await.
            job.cancel(TimeoutCancelledException)
        }
    }

    override suspend fun <T> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope.() -> T,
    ): T? =
        try {
            // Only the timeout exception turns into null, while other failures and cancellation
            // still propagate.
            withTimeout(timeMillis, block)
        } catch (e: PointerEventTimeoutCancellationException) {
            null
        }

    /**
     * The context is empty, with no job or dispatcher of its own.
     */
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        // Removal happens under the lock on pointerHandlers, and the outer continuation resumes
        // only after this scope has left that collection.
        synchronized(node.pointerHandlers) {
            node.pointerHandlers.remove(this)
        }
        continuation.resumeWith(result)
    }
}
