// Stand-in for the Adjust SDK, which no registry serves: records calls, sends nothing.
package com.adjust.sdk

import android.content.Context

object Adjust {
    /** The config passed to onCreate; null until then. */
    @JvmStatic var config: AdjustConfig? = null
        private set

    /** Events tracked after onCreate, each as it was when tracked. */
    @JvmField val trackedEvents: MutableList<AdjustEvent> = mutableListOf()

    @JvmStatic
    fun onCreate(adjustConfig: AdjustConfig) {
        config = adjustConfig
    }

    /** Like the SDK, an event tracked before onCreate is dropped. */
    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        if (config != null) trackedEvents.add(event.copy())
    }

    /** This device has no advertising id service, so the id is reported as null. */
    @JvmStatic
    fun getGoogleAdId(context: Context, onDeviceIdRead: OnDeviceIdsRead) {
        onDeviceIdRead.onGoogleAdIdRead(null)
    }
}
