package com.talravia.gameball

import com.talravia.gameball.events.Event

/**
 * The app's link to Gameball: the API key the widget needs, and the events a player earns.
 */
interface GameBallRepository {
    /** The Gameball API key, or null when the backend gives none. */
    suspend fun getApiKey(): String?

    /** Reports an event for the player; answers the backend's status code. */
    suspend fun sendEvent(event: Event, playerUniqueId: String?): Int?
}
