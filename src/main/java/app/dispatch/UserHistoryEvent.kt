/*
 * Init and LoadNextPage carry no data, so each is a single shared object.
 */
package app.dispatch

import com.talravia.dalvivio.base.ViewEvent

/**
 * What the history screen asks of its view model: the first load, the next page when the list is
 * scrolled to its end, and a row click ([OnItemClick]).
 */
sealed class UserHistoryEvent : ViewEvent {
    object Init : UserHistoryEvent()
    object LoadNextPage : UserHistoryEvent()
}
