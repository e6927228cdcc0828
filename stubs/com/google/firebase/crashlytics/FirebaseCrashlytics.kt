// Stand-in for Firebase Crashlytics, which no registry serves: records the setting, reports nothing.
package com.google.firebase.crashlytics

/**
 * Unlike Crashlytics, this stub never reports any crash.
 */
class FirebaseCrashlytics private constructor() {
    var collectionEnabled: Boolean? = null
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
