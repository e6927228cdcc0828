package com.talravia.dalvivio.features.authentication

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.play_billing.h_2
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsRetrieverTest : ReplacementServerTest() {

    @Test
    fun aRetrievedSmsAsksForConsentAndTheAcceptedMessagesDigitsBecomeTheDetectedCode() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()

        // Play services delivers the retrieved SMS as a broadcast sent with its SEND permission.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), SmsRetriever.SEND_PERMISSION)
        shadowOf(Looper.getMainLooper()).idle()

        val prompt = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1462, prompt.requestCode)
        assertSame(consent, prompt.intent)

        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 4821."))
        val detector = AuthenticationActivity::class.java.getDeclaredField("smsDetector")
            .apply { isAccessible = true }.get(activity) as h_2
        assertEquals("4821", (detector.c as MutableState<String>).value)
    }
}
