package com.talravia.gameball

import android.content.Context

/**
 * Stand-in for the Gameball loyalty SDK's entry point (not served): set up once with the
 * account's API key, the notification icon and the user's language, which the SDK's widget
 * and events then use.
 */
class GameBallSDK(private val context: Context) {

    fun init(apiKey: String, notificationIcon: Int, language: String) {
        config = Config(context.applicationContext, apiKey, notificationIcon, language)
    }

    class Config(val context: Context, val apiKey: String, val notificationIcon: Int, val language: String)

    companion object {
        /** The configuration of the last init, or null before any. */
        @JvmStatic
        var config: Config? = null
            private set
    }
}
