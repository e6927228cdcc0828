/*
 * The setters only store the language and player id. The count and the visibility are the state
 * that the other methods change.
 */
package com.talravia.gameball

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The Gameball widget laid over the main screen: it knows the player (by phone number) and the
 * language to show its rewards in; the main screen shows or hides it, and notifies it when the
 * player earned an event.
 */
class GameBallWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var language: String? = null

    private var playerUniqueId: String? = null

    /** Events the player earned since the widget was set up. */
    var notifications = 0
        /**
         * Only notifyWidget changes it, by one per call, and nothing shown resets it.
         */
        private set

    fun setLanguage(language: String) {
        this.language = language
    }

    fun setPlayerUniqueId(playerUniqueId: String) {
        this.playerUniqueId = playerUniqueId
    }

    /** Tells the widget the player earned an event, so it redraws with the new count. */
    fun notifyWidget() {
        notifications++
        invalidate()
    }

    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * GONE, not INVISIBLE, so the hidden widget takes no room in its parent's layout.
     */
    fun hide() {
        visibility = View.GONE
    }
}
