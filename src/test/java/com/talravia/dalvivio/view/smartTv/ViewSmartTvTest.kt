package com.talravia.dalvivio.view.smartTv

import android.widget.Button
import android.widget.EditText
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewSmartTvTest : ViewScreenTest() {

    /** The TV's side, which is not this app: it asks the server for a pairing code to show. */
    private fun codeShownOnTv(): String {
        val connection = URL(server.url + "smartTvApp/api/v1/verify").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"deviceId":"tv-2"}""".toByteArray()) }
        return connection.inputStream.use { (JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)) as JsonObject).get("pinCode").asString }
    }

    @Test
    fun theCodeShownOnTheTvPairsItWithTheSignedInAccount() {
        val id = signedIn("201000000010")
        val code = codeShownOnTv()
        val screen = Robolectric.buildActivity(SmartTvActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.tvCode).setText(code)
        screen.findViewById<Button>(R.id.connect).performClick()

        settleUntil { toastShown() == screen.getString(R.string.connectedSuccefully) }
        assertEquals(id, server.more.tvPairings[code]!!.get("subscriberId").asInt)
    }
}
