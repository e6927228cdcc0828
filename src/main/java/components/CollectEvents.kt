/*
 * Unlike ObserveAsEvents, collection ignores the lifecycle, and onEvent stays the one from the
 * composition that started the effect.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

/**
 * Collects [events] while this composable is in the composition and hands each one to [onEvent];
 * a new flow restarts the collection.
 */
@Composable
fun <T> CollectEvents(events: Flow<T>, onEvent: (T) -> Unit) {
    LaunchedEffect(events) {
        events.collect { onEvent(it) }
    }
}
