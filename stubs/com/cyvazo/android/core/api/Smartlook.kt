// Stand-in for the Smartlook session-recording SDK, which no registry serves: keeps settings, records nothing.
package com.cyvazo.android.core.api

import com.cyvazo.android.core.video.annotation.RenderingMode

class Smartlook private constructor() {
    val preferences = Preferences()
    val user = User()
    var isStarted = false
        private set

    fun start() {
        isStarted = true
    }

    fun stop() {
        isStarted = false
    }

    class Preferences {
        var projectKey: String? = null
        var renderingMode: RenderingMode? = null
    }

    class User {
        var name: String? = null
        var email: String? = null
    }

    companion object {
        @JvmStatic
        val instance = Smartlook()
    }
}
