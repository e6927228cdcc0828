/*
 * Wraps a caller's continuation as a scoped coroutine and hands its outcome, converted by
 * Logs.toResult, to the delegate. afterResume passes it straight through, while afterCompletion
 * first intercepts the delegate and then uses a cancellable resume.
 */
package app.coroutines.internal

import coroutinecore.BaseCoroutine
import coroutinecore.Logs
import app.input.AlphaModifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class DelegatedContinuation<T>(
    @JvmField val delegate: Continuation<T>,
    context: CoroutineContext
) : BaseCoroutine(context, true), CoroutineStackFrame {

    override fun afterResume(value: Any?) {
        delegate.resumeWith(Logs.toResult(value))
    }

    override fun afterCompletion(state: Any?) {
        val continuation = AlphaModifier.intercept(delegate)
        SystemPropertyReader.resumeCancellable(Logs.toResult(state), continuation)
    }

    final override fun isScoped(): Boolean = true

    /**
     * Links stack traces to the delegate's frame, or gives null when the delegate is not a stack
     * frame.
     */
    final override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null
}
