/*
 * InstallEvent and WatchAndWinEvent carry no data, so each is a single object, while every
 * ViewershipEvent carries its own minutes.
 */
package com.talravia.gameball.events

// The Gameball backend's own event codes are not in the sources: the events are numbered in the
// order the app names them, and the install event's challenge id is its number.

/** The player's first install, sent once; a challenge with this id marks it as already earned. */
object InstallEvent : Event(1) {
    /**
     * With number 1, id is the string "1".
     */
    val id = number.toString()
}

/** The watch-and-win challenge, sent from the main screen. */
object WatchAndWinEvent : Event(2)

/** Minutes watched, sent after the player's viewing activity is kept. */
class ViewershipEvent(viewedMinutes: String) : Event(3, viewedMinutes)
