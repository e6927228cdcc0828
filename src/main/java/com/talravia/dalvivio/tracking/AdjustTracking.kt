/*
 * Wraps the Adjust SDK for attribution and event tracking. init configures and starts the SDK, and
 * each track method builds an AdjustEvent from a fixed event token and hands it to
 * Adjust.trackEvent. A plan purchase records two events, the plan-specific one followed by the
 * shared GOOGLE_SUB event, while carrier-billing and unsubscribe calls record one each. As an
 * object, its state is shared across the whole process.
 */
package com.talravia.dalvivio.tracking

import android.content.Context

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel

object AdjustTracking {
    /**
     * Holds the token passed to init and stays empty until init runs.
     */
    private var APP_TOKEN = ""
    private const val SIGNUP = "24acyw"
    private const val FREE_TRAIL = "uwb7at"
    private const val MONTHLY_SUB = "sahw0y"
    private const val ANNUAL_SUB = "Xqtzpm"
    private const val WEEKLY_SUB = "9mgmfu"

    private const val SUBSCRIPTION = "aqktca"

    private const val TUTORIAL = "9vnh5d"


    private const val GOOGLE_SUB = "z8u8hm"
    private const val GOOGLE_UNSUB = "guls6h"

    private const val DCB_UNSUB = "j36p4k"
    private const val DCB_SUB = "h38l8x"

    /**
     * Tracks the event first and then returns the same AdjustEvent object; the plan methods below
     * call setRevenue on this returned object.
     */
    private fun logEvent(event: String): AdjustEvent {
        val adjustEvent = AdjustEvent(event)
        Adjust.trackEvent(adjustEvent)
        return adjustEvent
    }

    /**
     * Sets the production environment with verbose logging, enables background sending and event
     * buffering, then starts the SDK with Adjust.onCreate using this config.
     */
    fun init(appToken: String, context: Context) {
        APP_TOKEN = appToken
        val config = AdjustConfig(context, APP_TOKEN, AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.VERBOSE)
        config.setOnAttributionChangedListener { adjustAttribution ->
        }
        config.setOnEventTrackingSucceededListener { adjustEventSuccess ->
            adjustEventSuccess.eventToken
        }
        config.setOnEventTrackingFailedListener { adjustEventFailure ->
            adjustEventFailure.message
        }
        config.setOnSessionTrackingSucceededListener { adjustSessionSuccess ->
        }
        config.setOnSessionTrackingFailedListener { adjustSessionFailure ->
        }
        config.setOnDeeplinkResponseListener { deepLink ->
            true
        }
        config.setSendInBackground(true)
        config.setDeviceKnown(true)
        config.setEventBufferingEnabled(true)
        Adjust.onCreate(config)

    }

    fun trackSignup() {
        logEvent(SIGNUP)
    }

    fun trackFreeTrial() {
        logEvent(FREE_TRAIL)
    }

    /**
     * setRevenue is called only when both price and currency are non-null, so
     * trackMonthlyPlan(4.99, null) skips it but still logs MONTHLY_SUB and GOOGLE_SUB.
     */
    fun trackMonthlyPlan(price: Double? = null, currency: String? = null) {
        logEvent(MONTHLY_SUB).apply {
            price?.let { currency?.let { setRevenue(price, currency) } }
        }
        logEvent(GOOGLE_SUB)
    }

    fun trackWeeklyPlan(price: Double? = null, currency: String? = null) {
        logEvent(WEEKLY_SUB).apply {
            price?.let { currency?.let { setRevenue(price, currency) } }
        }
        logEvent(GOOGLE_SUB)
    }

    fun trackAnnualPlan(price: Double? = null, currency: String? = null) {
        logEvent(ANNUAL_SUB).apply {
            price?.let { currency?.let { setRevenue(price, currency) } }
        }
        logEvent(GOOGLE_SUB)
    }

    fun trackGooglePayUnSub() {
        logEvent(GOOGLE_UNSUB)
    }

    fun trackDCBUnSub() {
        logEvent(DCB_UNSUB)
    }

    fun trackSubscription() {
        logEvent(SUBSCRIPTION)
    }

    /**
     * Unlike the plan methods, this passes only a price with a null currency and logs no
     * GOOGLE_SUB event.
     */
    fun trackDCBSub(price: Double? = null) {
        logEvent(DCB_SUB).apply {
            price?.let { setRevenue(price, null) }
        }
    }

    fun trackTutorials() {
        logEvent(TUTORIAL)
    }

}
