/*
 * run collects the flow until it completes, passing each value to flowProvider and discarding its
 * results.
 */
package app.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

private class ReduceStateCollector(private val reducer: Flow<Any?>, private val flowProvider: Function1<Any?, Any?>) {
    public suspend fun run() { reducer.onEach { flowProvider.invoke(it) }.collect() }
}
