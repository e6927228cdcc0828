package com.talravia.dalvivio.view

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.FacebookSdk
import com.talravia.dalvivio.R
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.data.local.pref.LoggedInMode
import com.talravia.dalvivio.view.main.MainActivity
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Base of the view screens' tests: a signed-in user of the view screens, and what a screen shows. */
abstract class ViewScreenTest : ReplacementServerTest() {

    /** The Facebook SDK is started by its own provider with the host app's id; here as that provider would. */
    @Before
    fun startFacebook() {
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    protected val pref get() = AppPreferencesHelper(RuntimeEnvironment.getApplication())

    /** An account the server keeps, stored as the signed-in user in English, as sign-in stores it; returns its id. */
    protected fun signedIn(msisdn: String): Int {
        val id = server.register(msisdn, "pw-1")
        pref.apply {
            subscriberId = id.toString()
            mobileNumber = msisdn
            userLanguage = "en"
            setCurrentUserLoggedInMode(LoggedInMode.LOGGED_IN_MODE_MOBILE)
        }
        return id
    }

    /** The view MainActivity with this fragment in it: the nav destinations' host, whose graph is not there yet. */
    protected fun inMainActivity(fragment: Fragment): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    /** The message of the app's toast dialog (myToast) last shown, if any. */
    protected fun toastShown(): String? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.toastMsg) != null }?.findViewById<TextView>(R.id.toastMsg)?.text?.toString()
}
