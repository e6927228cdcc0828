/*
 * Backs the GameBall repository with the app's API, passing each response through handle with the
 * stored user language so that failures surface as localized exceptions and a missing body yields
 * null.
 */
package com.talravia.dalvivio.data.repositories

import com.talravia.gameball.GameBallRepository
import com.talravia.gameball.events.Event
import com.talravia.dalvivio.data.api.GameBallApi
import com.talravia.dalvivio.data.api.entities.inputs.SendGameBallEventInput
import com.talravia.dalvivio.data.local.pref.PreferencesHelper

class GameBallRepositoryImp(
    private val api: GameBallApi,
    private val preferencesHelper: PreferencesHelper,
) : GameBallRepository {

    override suspend fun getApiKey(): String? {
        // Uses a fixed bearer header rather than a per-user token.
        return api.getGameBallApiKey("Bearer <GAMEBALL_API_TOKEN>")
            .handle(preferencesHelper.getUserLanguage())?.key
    }

    override suspend fun sendEvent(event: Event, playerUniqueId: String?): Int? {
        return api.sendGameBallEvent(
            SendGameBallEventInput(
                playerUniqueId ?: "",
                event.number,
                event.minutes
            )
        ).handle(preferencesHelper.getUserLanguage())?.status_code
    }

}
