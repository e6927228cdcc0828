// Stand-in for the Microsoft Clarity SDK, which no registry serves: records the call, records no session.
package com.microsoft.clarity

import android.content.Context

/**
 * Unlike Clarity, initialize records nothing; always true.
 */
object Clarity {
    /** The config passed to initialize; null until then. */
    @JvmStatic var config: ClarityConfig? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }
}
