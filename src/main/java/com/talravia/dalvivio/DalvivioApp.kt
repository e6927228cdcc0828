/*
 * Sets up the application process. Before any screen exists, attachBaseContext applies the saved
 * language to the base context. onCreate then builds the Dagger graph for the view screens,
 * configures Adjust, Crashlytics, Analytics and Clarity, and registers the app for activity
 * lifecycle callbacks. Every lifecycle callback is forwarded to activityCallbacks, which
 * LoadingDialogConsumer reads to find the screen currently on top. onCreate also subscribes to the
 * event buses: content watch events can publish LoadingState through scheduleRefreshIfStale,
 * EmptyState opens the loading dialog, and finished viewings are reported on the IO dispatcher.
 * localeHelper is read both for the language and for the subscription tier.
 */
package com.talravia.dalvivio

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.work.Configuration
import app.rx.pages.EmptyState
import app.rx.pages.EventBus
import app.rx.pages.LoadingState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnDeeplinkResponseListener
import com.adjust.sdk.OnEventTrackingFailedListener
import com.adjust.sdk.OnEventTrackingSucceededListener
import com.adjust.sdk.OnSessionTrackingFailedListener
import com.adjust.sdk.OnSessionTrackingSucceededListener
import com.talravia.dalvivio.base.delegates.ActivityTracker
import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.utils.extensions.updateBaseContextLocale
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.h_2
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.cyvazo.android.core.api.Smartlook
import com.talravia.dalvivio.di.shofaha.DaggerShofahaAppComponent
import com.talravia.dalvivio.di.shofaha.ShofahaAppComponent
import dagger.hilt.android.HiltAndroidApp
import events.ContentEventBus
import events.ContentRateWatchEvent
import events.GenericEvent
import javax.inject.Inject
import app.prefs.PreferencesHelperImp
import tracking.ActivityLifecycleTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import playback.WatchEventBus

@HiltAndroidApp
class DalvivioApp : BaseApplication(), ActivityTracker, Configuration.Provider  {
    @Inject
    lateinit var subscription: Subscription

    @Inject
    lateinit var viewershipRepository: h_2

    val activityCallbacks = ActivityLifecycleTracker()
    lateinit var localeHelper: PreferencesHelperImp

    /**
     * Runs before onCreate, so localeHelper is set before any subscriber reads it; the context
     * handed to super already carries the stored language code.
     */
    override fun attachBaseContext(base: Context) {
        localeHelper = PreferencesHelperImp(base)
        super.attachBaseContext(updateBaseContextLocale(localeHelper.languageCode, base))
    }
    override fun onCreate() {
        // Hilt fills the @Inject fields as part of the application's onCreate, so anything that
        // needs subscription or viewershipRepository must come after this call.
        super.onCreate()
        // appComponent is a lateinit companion property, so reading it before this line throws
        // UninitializedPropertyAccessException.
        appComponent = DaggerShofahaAppComponent.builder().appModule(com.talravia.dalvivio.di.AppModule(this))
            .networkModule(com.talravia.dalvivio.di.NetworkModule(this)).build()
        val config = AdjustConfig(
            this,
            "YOUR_ADJUST_APP_TOKEN",
            AdjustConfig.ENVIRONMENT_PRODUCTION
        )
        config.setLogLevel(LogLevel.VERBOSE)

        // The attribution, tracking-success and tracking-failure listeners have empty bodies, so
        // Adjust's callbacks reach them but their results are not used.
        val attributionChangedListener = OnAttributionChangedListener { }
        config.setOnAttributionChangedListener(attributionChangedListener)
        val eventTrackingSucceededListener = OnEventTrackingSucceededListener { }
        config.setOnEventTrackingSucceededListener(eventTrackingSucceededListener)
        val eventTrackingFailedListener = OnEventTrackingFailedListener { }
        config.setOnEventTrackingFailedListener(eventTrackingFailedListener)
        val sessionTrackingSucceededListener = OnSessionTrackingSucceededListener { }
        config.setOnSessionTrackingSucceededListener(sessionTrackingSucceededListener)
        val sessionTrackingFailedListener = OnSessionTrackingFailedListener { }
        config.setOnSessionTrackingFailedListener(sessionTrackingFailedListener)
        // Returning true lets Adjust open the deferred deep link by itself.
        val deferredDeeplinkListener = OnDeeplinkResponseListener { true }
        config.setOnDeeplinkResponseListener(deferredDeeplinkListener)
        // Tracking continues while the app is in the background.
        config.setSendInBackground(true)
        config.setDeviceKnown(true)
        // Events are buffered and sent in batches instead of one request each.
        config.setEventBufferingEnabled(true)
        Adjust.onCreate(config)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        val config2 = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config2)
        // Registering this makes the system call the onActivity overrides below for every activity
        // in the process.
        registerActivityLifecycleCallbacks(this)

        ContentEventBus.bus.ofType(GenericEvent::class.java).subscribe { event ->
            Log.d("EventBus", "Generic event: $event")
        }

        ContentEventBus.bus.ofType(ContentRateWatchEvent::class.java).subscribe {
            // duration is the wall-clock time in milliseconds minus the event's currentTime; a
            // currentTime in the future gives a negative value, which never reaches any threshold.
            val duration = System.currentTimeMillis() - it.currentTime
            val tier = localeHelper.getSubscriptionTier()
            scheduleRefreshIfStale(this, tier, duration)
        }

        // Each EmptyState event opens a loading dialog on whichever activity is current.
        EventBus.eventsOf(EmptyState::class.java).subscribe(LoadingDialogConsumer(this))

        // Every finished viewing the players publish is reported to the server; a failed report
        // is logged and dropped.
        WatchEventBus.events.subscribe { watched ->
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> Log.w("activityRequest", e) }) {
                // Each event gets its own scope, so nothing cancels a report once it has been
                // launched.
                SendActivityCoroutine(Ref.ObjectRef(), this@DalvivioApp, watched.event, watched.closedType).invoke(this)
            }
        }
    }

    /**
     * The platform calls onTerminate only in emulated processes, so on a device this cleanup may
     * never run.
     */
    override fun onTerminate() {
        super.onTerminate()
        unregisterActivityLifecycleCallbacks(this)
        Smartlook.instance.stop()
    }

    /** WorkManager starts on first use with its default settings (the refresh-token worker). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * Every lifecycle override forwards its arguments unchanged to activityCallbacks, which keeps
     * currentActivity for LoadingDialogConsumer.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityCallbacks.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        activityCallbacks.onActivityStarted(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activityCallbacks.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        activityCallbacks.onActivityPaused(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        activityCallbacks.onActivityStopped(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        activityCallbacks.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityCallbacks.onActivityDestroyed(activity)
    }

    companion object {
        /** The view screens' Dagger graph (DaggerShofahaAppComponent), built in onCreate. */
        lateinit var appComponent: ShofahaAppComponent

        /** True until the phone sign-in screen has asked the operator for the line's number in this run. */
        var getmssid = true

        /** True until the home screen has tried the offer dialog in this run. */
        var firstOpen = true

        // Publishes LoadingState once the duration reaches the threshold of the given tier.
        fun scheduleRefreshIfStale(app: DalvivioApp, tier: String?, duration: Long) {
            // Tier "1" gives a threshold of 60 and tier "2" a threshold of 20. Any other tier,
            // including null, gives Long.MAX_VALUE, so only a duration equal to Long.MAX_VALUE
            // could pass. Example: tier "2" with duration 25 gives 25 >= 20 and publishes; tier
            // "1" with the same 25 does not.
            val interval = when (tier) {
                "1" ->  60L
                "2" ->  20L
                else ->  Long.MAX_VALUE
            }

            val stale = duration >= interval
            if (stale) {
                // Publishes on every call that reaches the threshold, so repeated watch events
                // publish repeatedly.
                EventBus.bus.onNext(LoadingState.INSTANCE)
            }
        }
    }

}
