/*
 * Checks that BridgeAuthActivity's register button starts RegisterNewActivity for a result. When a
 * RESULT_OK result with type register comes back, the bridge must go on to SubscriptionActivity.
 * The registration screen itself is never run: its result intent is built by hand and delivered
 * through receiveResult, matched to the intent that was started.
 */
package com.talravia.dalvivio.view.bridgeAuth

import android.app.Activity
import android.content.Intent
import android.widget.Button
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewActivity
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewBridgeAuthTest : ViewScreenTest() {

    @Test
    fun registeringFromTheBridgeLeadsToTheSubscriptions() {
        val bridge = Robolectric.buildActivity(BridgeAuthActivity::class.java).setup().get()
        bridge.findViewById<Button>(R.id.register).performClick()
        val register = shadowOf(bridge).nextStartedActivityForResult
        // The started screen is identified by the class name in the intent's component.
        assertEquals(RegisterNewActivity::class.java.name, register.intent.component?.className)
        // The registration screen hands back its result; a new account goes on to the subscriptions.
        shadowOf(bridge).receiveResult(register.intent, Activity.RESULT_OK, Intent().putExtra("type", "register"))
        assertEquals(SubscriptionActivity::class.java.name, nextScreen(bridge).component?.className)
    }
}
