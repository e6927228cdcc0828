/*
 * Installs and later undoes the thread-local state of a coroutine context's thread context
 * elements. updateThreadContext picks its path from the state that threadStateOf folds out of the
 * context. A 0 yields the noThreadElements marker, an Int builds a ThreadState through
 * stateUpdater, and anything else is treated as a single element. restoreThreadContext must
 * receive that returned value to choose the matching undo path.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import interaction.InteractionSink
import coroutinecore.ContextFoldOperation

object ThreadContextUtils {
    @JvmField
    val noThreadElements = InteractionSink(5, "NO_THREAD_ELEMENTS")

    // fold operations over the context: count, find and update thread context elements
    @JvmField
    val sizeCounter = ContextFoldOperation(3)

    @JvmField
    val elementFinder = ContextFoldOperation(4)

    @JvmField
    val stateUpdater = ContextFoldOperation(5)

    @JvmStatic
    fun threadStateOf(context: CoroutineContext): Any {
        return context.S(0, sizeCounter)!!
    }

    @JvmStatic
    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        // Callers may pass a state computed earlier, which skips folding the context a second
        // time.
        val state = oldState ?: threadStateOf(context)
        return when {
            state == 0 -> noThreadElements
            state is Int -> context.S(ThreadState(state, context), stateUpdater)
            else -> (state as ThreadContextElement<*>).X(context)
        }
    }

    @JvmStatic
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        when {
            oldState === noThreadElements -> return
            oldState is ThreadState -> {
                // restore in reverse order of update
                val elements = oldState.elements
                for (i in elements.indices.reversed()) {
                    elements[i]!!.O(oldState.values[i])
                }
            }
            else -> {
                (context.S(null, elementFinder) as ThreadContextElement<Any?>).O(oldState)
            }
        }
    }

}
