// Stand-in for Firebase Analytics, which no registry serves: records events, sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

/**
 * Unlike Firebase, which uploads logged events, this stub only stores them; getInstance ignores
 * its context.
 */
class FirebaseAnalytics private constructor() {
    var collectionEnabled = true
        private set

    /** Events logged while collection was on, each with a copy of its parameters. */
    val loggedEvents: MutableList<Pair<String, Bundle?>> = mutableListOf()

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) loggedEvents.add(name to params?.let { Bundle(it) })
    }

    companion object {
        /** One instance for the process, as in the SDK. */
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun instance(): FirebaseAnalytics = instance
    }
}
