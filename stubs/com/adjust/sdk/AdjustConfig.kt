// Stand-in for the Adjust SDK, which no registry serves: records calls, sends nothing.
package com.adjust.sdk

import android.content.Context

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    private var logLevel: LogLevel? = null
    private var sendInBackground = false
    private var deviceKnown = false
    private var eventBufferingEnabled = false
    private var onAttributionChangedListener: OnAttributionChangedListener? = null
    private var onEventTrackingSucceededListener: OnEventTrackingSucceededListener? = null
    private var onEventTrackingFailedListener: OnEventTrackingFailedListener? = null
    private var onSessionTrackingSucceededListener: OnSessionTrackingSucceededListener? = null
    private var onSessionTrackingFailedListener: OnSessionTrackingFailedListener? = null
    private var onDeeplinkResponseListener: OnDeeplinkResponseListener? = null

    fun setLogLevel(level: LogLevel) { logLevel = level }
    fun setSendInBackground(enabled: Boolean) { sendInBackground = enabled }
    fun setDeviceKnown(known: Boolean) { deviceKnown = known }
    fun setEventBufferingEnabled(enabled: Boolean) { eventBufferingEnabled = enabled }
    fun setOnAttributionChangedListener(listener: OnAttributionChangedListener) { onAttributionChangedListener = listener }
    fun setOnEventTrackingSucceededListener(listener: OnEventTrackingSucceededListener) { onEventTrackingSucceededListener = listener }
    fun setOnEventTrackingFailedListener(listener: OnEventTrackingFailedListener) { onEventTrackingFailedListener = listener }
    fun setOnSessionTrackingSucceededListener(listener: OnSessionTrackingSucceededListener) { onSessionTrackingSucceededListener = listener }
    fun setOnSessionTrackingFailedListener(listener: OnSessionTrackingFailedListener) { onSessionTrackingFailedListener = listener }
    fun setOnDeeplinkResponseListener(listener: OnDeeplinkResponseListener) { onDeeplinkResponseListener = listener }

    companion object {
        const val ENVIRONMENT_PRODUCTION = "production"
        const val ENVIRONMENT_SANDBOX = "sandbox"
    }
}
