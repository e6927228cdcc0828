package com.talravia.dalvivio.data.api.entities.gameball

import androidx.annotation.Keep

/**
 * The Gameball API key the backend hands out; null when the body carries none.
 */
@Keep
data class GameBallApiKey(val key: String?)
