/*
 * Runs the launch screen: it applies the saved language, injects dependencies, logs a first-open
 * event, reads any dynamic-link invite token, and asks SplashViewModel for a token using an HMAC
 * built from the current timestamp. Two callbacks lead to routing: AppUpdatesManager's continue
 * callback and each gameBallApiKey emission. Both call handleDeepLinkIfExists, which opens content
 * details for a deep link or otherwise lets openMain choose login, subscription or main. Injection
 * must happen before setup, since setup reads the injected view models.
 */
package com.talravia.dalvivio.view.splash

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import br.com.ilhasoft.support.validation.Validator
import com.talravia.gameball.GameBallSDK
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.AppUpdatesManager
import com.talravia.dalvivio.base.getContentDetailsDeepLink
import com.talravia.dalvivio.commons.Hashing
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.formats.DateTimeFormatter
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.talravia.dalvivio.databinding.ActivitySplashBinding
import com.talravia.dalvivio.payment.AppSubscription
import com.talravia.dalvivio.payment.Subscription
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.home.HomeViewModel
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.on_boarding.OnBoardingActivity
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase
import com.jaredrummler.android.device.DeviceName
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Routes the launch to login, subscription, main or a content-details deep link, once: when the
 * update check or the game-ball key is handled, whichever comes first.
 */
class SplashActivity : AppCompatActivity(), SplashNavigator, Subscription {
    /**
     * Holds the subscription rule that isUserValidSubscriber delegates to.
     */
    private val appSubscription = AppSubscription()
    private lateinit var appUpdatesManager: AppUpdatesManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SplashViewModel>

    @Inject
    lateinit var splashViewModel: SplashViewModel

    @Inject
    lateinit var homeViewModel: HomeViewModel

    /**
     * Lazy because the Activity cannot serve as a Context until it is attached; the first read
     * happens in setAppLanguage.
     */
    val pref by lazy { AppPreferencesHelper(this) }
    private val binding by lazy { ActivitySplashBinding.inflate(LayoutInflater.from(this)) }
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Set from the dynamic link's token query parameter; stays empty when there is no link or no
     * such parameter.
     */
    var inviteToken: String = ""


    private fun openOnBoarding() {
        OnBoardingActivity.start(this)
    }

    private fun openSubscription() {
        SubscriptionActivity.startAfterVerification(this)
    }

    override fun openMain() {

        // A logged-in mode of 0 sends the user to phone login; any other value goes on to the
        // subscription check, which picks main or subscription.
        if (pref.currentUserLoggedInMode != 0) {
            if (isUserValidSubscriber(pref)) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                openSubscription()
            }

        } else {
            startActivity(Intent(this, LoginNewPhoneActivity::class.java))
        }
        // Finishes on every branch so Back does not return to the splash.
        finish()
    }

    private fun handleDeepLinkIfExists(intent: Intent) {
        // The update check and the Gameball key each route; a splash already finishing routes no
        // more, so the next screen opens once.
        if (isFinishing) return
        // A content-details link on the launching intent skips openMain's login and subscription
        // checks, and this branch finishes the splash itself.
        val contentDetailsDeepLink = intent.getContentDetailsDeepLink()
        if (contentDetailsDeepLink != null) {
            MainActivity.startContentDetails(contentDetailsDeepLink, this)
            finish()
        } else {
            openMain()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setAppLanguage()

        // Must come before setup, which reads the injected view models and factory; lateinit
        // fields throw if read earlier.
        DalvivioApp.appComponent.inject(this)
        setup()

        // The first lambda closes the splash and the second routes; routing may also come from
        // gameBallApiKey in observe, and the isFinishing guard keeps it to one.
        appUpdatesManager =
            AppUpdatesManager(this, lifecycle, { finish() }, { handleDeepLinkIfExists(intent) })
    }


    private fun setAppLanguage() {
        val preferencesHelper = pref
        val language = preferencesHelper.getUserLanguage()
        // The locale is built from the saved language string; both the default locale and this
        // Activity's resource configuration change, so resources resolved afterwards use it.
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resource = resources
        val config = resource.configuration
        config.setLocale(locale)
        resource.updateConfiguration(config, resource.displayMetrics)

    }

    fun setup() {
        homeViewModel.refreshBundle()
        firebaseAnalytics = Firebase.analytics
        // initial_open goes to both Firebase and Facebook with an empty bundle, only while the
        // first-time-install flag is set.
        if (pref.firstTimeInstall) {
            val bundle = Bundle()
            firebaseAnalytics.logEvent("initial_open", bundle)
            AppEventsLogger.newLogger(this).logEvent("initial_open", bundle)
        }

        // Listeners are scoped to this Activity, so they are dropped when it stops; the result
        // only sets inviteToken and never triggers routing.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                Log.v("dynamics", "enter $pendingDynamicLinkData")
                var deepLink: Uri? = null
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                }
                if (deepLink != null) {
                    Log.v(
                        "dynamics",
                        "${deepLink.host}\n${deepLink.path}\n${deepLink.getQueryParameter("token")}"
                    )
                    inviteToken = deepLink.getQueryParameter("token") ?: ""
                }

            }
            .addOnFailureListener(this) { e ->

                Log.v(
                    "dynamics",
                    "fail"
                )


                Log.w(
                    "dynamics",
                    "getDynamicLink:onFailure",
                    e
                )
            }
        // 2 is the binding variable id of the splash view model
        binding.setVariable(2, splashViewModel)
        // Forces the binding to apply the view model now rather than on the next frame, before the
        // Validator wraps the binding.
        binding.executePendingBindings()
        Validator(binding)

        // Registers this Activity as the view model's navigator, giving it openMain and
        // sendNotificationData.
        splashViewModel.setNavigator(this)




        val simpleFormat = DateTimeFormatter(baseContext)
        // The same formatted timestamp goes into the hash and into generateToken, so the pair sent
        // agrees.
        val formattedDate = simpleFormat.formattedDateTime(Calendar.getInstance().time);
        val keyMessage = getKeyMessage(formattedDate);
        Log.d("hashing_data", "timestamp:" + formattedDate)

        splashViewModel.generateToken(keyMessage, formattedDate)

        ViewModelProviders.of(this, viewModelFactory).get(SplashViewModel::class.java)
        observe()


    }

    private fun observe() {
        // Each emission routes, even a null key; a non-null key first initialises the Gameball SDK
        // with the notification icon and saved language.
        splashViewModel.gameBallApiKey.observe(this) { key ->
            key?.let {
                GameBallSDK(this).init(
                    key,
                    R.drawable.notification_icon,
                    pref.userLanguage
                )


            }
            handleDeepLinkIfExists(intent)
        }
    }

    override fun sendNotificationData() {
        // The device lookup answers asynchronously; its error argument is unused and the report is
        // sent from the callback.
        DeviceName.with(baseContext).request { info, error ->
            val manufacturer = info.manufacturer  // "Samsung"
            val name = info.name                  // "Galaxy S8+"
            // versionName may be null here, and toString then passes the text "null".
            val version = baseContext?.packageManager?.getPackageInfo(baseContext.packageName, 0)?.versionName
            val deviceID = android.provider.Settings.Secure.getString(baseContext.contentResolver,
                android.provider.Settings.Secure.ANDROID_ID)
            splashViewModel.sendNotificationData(
                deviceName = name,
                companyName = manufacturer,
                appVersion = version.toString(),
                osVersion = Build.VERSION.SDK_INT.toString(),
                deviceId = deviceID,

            )

        }
    }

    // HMAC-SHA256 of the timestamp joined with the SDK key
    private fun getKeyMessage(formattedDate: String): String
    {
        val dalvivioSdkKey: String = "YOUR_SDK_KEY"
        val stringBuilder: StringBuilder = StringBuilder()
        // Timestamp first, then the SDK key; swapping the order changes the hash.
        stringBuilder.append(formattedDate)
        stringBuilder.append(dalvivioSdkKey)
        val message: String = stringBuilder.toString()
        val hash = Hashing().generateHashWithHmac256(message, "YOUR_TOKEN_KEY")
        return hash
    }

    override fun openLogin() {}

    override fun isUserValidSubscriber(preferencesHelper: PreferencesHelper): Boolean {
        // Delegates to AppSubscription with the given preferences.
        return appSubscription.isUserValidSubscriber(preferencesHelper)
    }
}
