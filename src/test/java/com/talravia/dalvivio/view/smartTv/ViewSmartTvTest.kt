/*
 * Pairs a TV with the signed-in account by typing a code into the smart TV screen and pressing
 * connect. The first test takes the code from codeShownOnTv, waits for the success toast and
 * checks that the server's pairing under that code names the user. The second test types a code
 * that codeShownOnTv never produced, and expects the invalid PIN toast with the activity left
 * open.
 */
package com.talravia.dalvivio.view.smartTv

import android.widget.Button
import android.widget.EditText
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewSmartTvTest : ViewScreenTest() {

    @Test
    fun theCodeShownOnTheTvPairsItWithTheSignedInAccount() {
        val id = signedIn("201000000010")
        // The code is obtained before the screen is built, so it can be typed as soon as the
        // screen is up.
        val code = codeShownOnTv()
        val screen = Robolectric.buildActivity(SmartTvActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.tvCode).setText(code)
        screen.findViewById<Button>(R.id.connect).performClick()

        settleUntil { toastShown() == screen.getString(R.string.connectedSuccefully) }
        // The server keys pairings by code, and subscriberId is read as a number to compare with
        // the id signedIn returned.
        assertEquals(id, server.more.tvPairings[code]!!.get("subscriberId").asInt)
    }

    @Test
    fun aCodeNoTvShowsIsRefusedAndTheScreenStays() {
        signedIn("201000000011")
        val screen = Robolectric.buildActivity(SmartTvActivity::class.java).setup().get()
        // A code that codeShownOnTv did not produce, so no TV is waiting for it.
        screen.findViewById<EditText>(R.id.tvCode).setText("99999")
        screen.findViewById<Button>(R.id.connect).performClick()

        settleUntil { toastShown() == screen.getString(R.string.enter_a_valid_pin_code) }
        // isFinishing stays false, so the activity did not call finish after refusing the code.
        assertFalse(screen.isFinishing)
    }
}
