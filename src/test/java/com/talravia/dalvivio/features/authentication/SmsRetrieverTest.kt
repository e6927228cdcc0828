/*
 * Signs a registered number in with a code read from an SMS. From the splash's intent it opens the
 * authentication screen, types the number, reaches the password screen and uses its resend-code
 * link to open the code screen. It then sends an SMS_RETRIEVED broadcast that carries a consent
 * intent and requires the Play services SEND permission. The test checks that the activity starts
 * that consent intent for a result, then returns an SMS text containing the server's code. The
 * code taken from that text must sign the user in and open NewSubscriptionActivity.
 */
package com.talravia.dalvivio.features.authentication

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.talravia.dalvivio.R
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsRetrieverTest : ReplacementServerTest() {

    @Test
    fun theCodeLinkOpensTheCodeScreenAndTheCodeDetectedFromTheSmsSignsIn() {
        val phone = "+201088888888"
        server.register(phone, "sms-pass")
        // From the launcher: the splash stores its token and opens sign-in.
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps it in next and
        // stops once the splash has started something.
        settleUntil { next = shadowOf(app).nextStartedActivity; next != null }
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, next).setup().get()
        settleUntil { "+20" in shown(activity) }
        fields(activity)[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1088888888"))
        applyTyping()
        click(activity, activity.getString(R.string.login))
        settleUntil { activity.getString(R.string.write_password) in shown(activity) }

        // The password screen's code link asks for a code and opens the code screen, and nothing
        // else starts before the code is entered.
        click(activity, activity.getString(R.string.resend_code))
        settleUntil { activity.getString(R.string.verification) in shown(activity) }
        applyTyping()
        // Nothing may start yet, because the code screen must wait for a code.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // Play services delivers the SMS with its SEND permission; the user consents to reading it.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), SmsRetriever.SEND_PERMISSION)
        // The receiver must start the consent intent for a result, with request code 1462 and the
        // action of the consent intent built above.
        settleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val prompt = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1462, prompt.requestCode)
        assertEquals(consent.action, shadowOf(activity).nextStartedActivity.action)
        // Returning RESULT_OK with the code inside a sentence tests extraction from surrounding
        // text: an issued 4711 arrives as "Your code is 4711."
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is ${server.codes[phone]}."))

        // The detected code is verified as a typed one: the unpaid user leaves for the subscription screen.
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(NewSubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
