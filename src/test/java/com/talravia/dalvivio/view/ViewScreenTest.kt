package com.talravia.dalvivio.view

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.facebook.FacebookSdk
import com.talravia.dalvivio.R
import com.talravia.dalvivio.ReplacementServerTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Base of the view screens' tests: their base activity and Facebook buttons need the Facebook SDK started. */
abstract class ViewScreenTest : ReplacementServerTest() {

    /** The SDK is started by its own provider with the host app's id, which a real build's merged manifest carries; here as that provider would. */
    @Before
    fun startFacebookSdk() {
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    /** The message of the last message dialog the screens show (myToast), or null. */
    protected fun dialogMessage(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.toastMsg)?.text?.toString()

    /** Waits for [activity] to close, checks it handed back RESULT_OK, and returns what it handed back. */
    protected fun handedBack(activity: Activity): Intent {
        settleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    /** Waits for [activity] to start another screen and returns the intent that starts it. */
    protected fun nextScreen(activity: Activity): Intent {
        var next: Intent? = null
        settleUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }
}
