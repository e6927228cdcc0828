/*
 * Checks two settings against the test server. The notification switch must reflect the flag
 * stored on the server account, and a tap must write false back to that account. The language row
 * on the more screen must send Arabic for this device, store it in preferences and restart the app
 * at the splash activity. The server knows the device by the Settings.Secure ANDROID_ID that the
 * test reads back.
 */
package com.talravia.dalvivio.view.more

import android.provider.Settings
import android.view.MotionEvent
import android.widget.TextView
import com.suke.widget.SwitchButton
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.more.settings.SettingsFragment
import com.talravia.dalvivio.view.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewSettingsTest : ViewScreenTest() {

    @Test
    fun theNotificationsSwitchShowsWhatTheServerKeepsAndTurningItOffIsKept() {
        val id = signedIn("201000000040")
        // Set before the activity is built, so the switch's first state comes from the server and
        // the wait below has a true value to find.
        server.accounts[id]!!.addProperty("userNotificationStatus", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.addFragment(SettingsFragment())

        var switch: SwitchButton? = null
        // The switch is looked up again on every pass because the fragment's view appears only
        // after addFragment's transaction has run.
        settleUntil { switch = main.findViewById(R.id.notificationSwitch); switch?.isChecked == true }
        // the switch turns on a tap (a touch down and up), not on a click
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) switch!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        // The server flag turning false shows the tap was sent; the switch's own state is checked
        // only after that.
        settleUntil { !server.accounts[id]!!.get("userNotificationStatus").asBoolean }
        assertFalse(switch!!.isChecked)
    }

    @Test
    fun theLanguageSwitchIsSentForTheDeviceAndTheAppStartsAgainInIt() {
        signedIn("201000000041")
        val more = MoreFragment()
        val main = inMainActivity(more)
        more.requireView().findViewById<TextView>(R.id.languageTextView).performClick()

        // The same ANDROID_ID the app reports is read from the test's content resolver, so it
        // names the entry the server keyed the language under.
        val device = Settings.Secure.getString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID)
        settleUntil { server.devices[device]?.get("language")?.asString == "ar" }
        assertEquals("ar", pref.userLanguage)
        // Robolectric's nextStartedActivity hands back the intent most recently started and clears
        // it, so this checks the restart went to the splash.
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
