/*
 * Event envelope with an untyped body, message, server time string and status code.
 */
package com.talravia.dalvivio.data.api.entities.gameball

data class GameBallEvent(
    val body: Any,
    val message: String,
    val serverTime: String,
    val status_code: Int
)
