package com.talravia.dalvivio.view.auth

import android.widget.Button
import com.talravia.dalvivio.R
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ViewPhoneSignInTest : ReplacementServerTest() {

    @Test
    fun anEmptyPhoneNumberIsRefusedBeforeAnythingIsSent() {
        val activity = Robolectric.buildActivity(LoginNewPhoneActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.login).performClick()
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.enter_your_phone), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
