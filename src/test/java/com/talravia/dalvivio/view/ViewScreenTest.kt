/*
 * Gives each view-screen test a shared setup, a shared teardown and helpers over an app run by
 * Robolectric. Before each test the Facebook SDK gets an id and a client token and is initialized
 * against the test application. After each test, leftover device-name lookup threads are joined
 * and the main looper is drained. signedIn registers an account with the replacement server and
 * writes it into AppPreferencesHelper, which is where the screens read the signed-in user, so
 * tests call it before they build the screen. The other helpers build MainActivity, read the
 * router's top controller, collect texts from a view tree, and read dialogs, results and started
 * intents.
 */
package com.talravia.dalvivio.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bluelinelabs.conductor.Controller
import com.facebook.FacebookSdk
import com.talravia.dalvivio.R
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.data.local.pref.LoggedInMode
import com.talravia.dalvivio.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Base of the view screens' tests: the Facebook SDK their base activity needs, a signed-in user, and what a screen shows. */
abstract class ViewScreenTest : ReplacementServerTest() {

    /** The SDK is started by its own provider with the host app's id, which a real build's merged manifest carries; here as that provider would. */
    @Before
    fun startFacebookSdk() {
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    /**
     * The sign-in screens send the device's data from a device-name lookup that answers on a thread
     * of its own; its answer is let in before the test ends, so it can't land in the next test.
     */
    @After
    fun finishDeviceNameLookups() {
        // Picks every live thread whose current stack holds a class from the device-name lookup's
        // package and joins each one for at most 60 seconds (60_000 ms). A thread still running
        // after that is left as it is.
        Thread.getAllStackTraces().keys.filter { t -> t.stackTrace.any { it.className.startsWith("com.jaredrummler") } }
            .forEach { it.join(60_000) }
        // Joining only lets the thread finish. Anything it posted to the main looper runs here,
        // inside this test.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * This is a getter, not a stored value: each read builds a new AppPreferencesHelper over the
     * test application instead of keeping one instance.
     */
    protected val pref get() = AppPreferencesHelper(RuntimeEnvironment.getApplication())

    /** An account the server keeps, stored as the signed-in user in English, as sign-in stores it; returns its id. */
    protected fun signedIn(msisdn: String): Int {
        // The account is created on the server first, so the subscriber id stored below is one the
        // server knows.
        val id = server.register(msisdn, "pw-1")
        pref.apply {
            subscriberId = id.toString()
            mobileNumber = msisdn
            userLanguage = "en"
            setCurrentUserLoggedInMode(LoggedInMode.LOGGED_IN_MODE_MOBILE)
        }
        return id
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible. The
     * returned controller can later pause, stop or restart it.
     */
    protected fun mainActivity(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** The controller on top of the main screen's router. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Controller> top(main: MainActivity): T = main.router.backstack.last().controller() as T

    /** The texts of the views with this id under [view], in order. */
    protected fun texts(view: View, id: Int): List<String> =
        (if (view.id == id && view is TextView) listOf(view.text.toString()) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it), id) } } ?: emptyList())

    /** The view MainActivity with this fragment in it, as a screen the main screen hosts. */
    protected fun inMainActivity(fragment: Fragment): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            // commitNow runs the add at once, so the fragment's view exists when this returns.
            // android.R.id.content places it over the activity's own content.
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    /** The message of the last message dialog the screens show (myToast), or null. */
    protected fun dialogMessage(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.toastMsg)?.text?.toString()

    /** The message of the app's toast dialog (myToast) last shown and still showing, if any. */
    protected fun toastShown(): String? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.toastMsg) != null }?.findViewById<TextView>(R.id.toastMsg)?.text?.toString()

    /** Waits for [activity] to close, checks it handed back RESULT_OK, and returns what it handed back. */
    protected fun handedBack(activity: Activity): Intent {
        // The result is read only once the activity is finishing, so a result set just before
        // finish() is seen.
        settleUntil { activity.isFinishing }
        // A cancelled result, which is also the default, fails the test here instead of returning
        // an empty intent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    /** Waits for [activity] to start another screen and returns the intent that starts it. */
    protected fun nextScreen(activity: Activity): Intent {
        var next: Intent? = null
        // The intent is captured inside the condition because nextStartedActivity takes it off the
        // shadow's queue. A second read would give the next intent or null.
        settleUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }
}
