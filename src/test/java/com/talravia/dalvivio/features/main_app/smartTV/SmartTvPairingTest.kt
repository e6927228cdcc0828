package com.talravia.dalvivio.features.main_app.smartTV

import androidx.lifecycle.ViewModelProvider
import app.mvi.ErrorMessageEffect
import app.smarttv.share.ConnectButtonClick
import app.smarttv.share.ShareScreenSuccessEvent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.domain.UserModel
import com.talravia.dalvivio.features.main_app.more.presentation.MoreViewModel
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.ShareScreenViewModel
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelSubscriptionActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmartTvPairingTest : ReplacementServerTest() {

    /** The TV's side, which is not this app: it asks the server for a pairing code to show. */
    private fun codeShownOnTv(): String {
        val connection = URL(server.url + "smartTvApp/api/v1/verify").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"deviceId":"tv-1"}""".toByteArray()) }
        val answer = connection.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)) as JsonObject }
        return answer.get("pinCode").asString
    }

    @Test
    fun aPairingCodeIsSentAndTheServerAnswersAsItKeepsIt() {
        val id = server.register("+201060000001", "pw")
        // SmartTvActivity's screen names its texts by unresolved numbers, so another activity of
        // the more area gives the view model from the same graph.
        val activity = Robolectric.buildActivity(VerifyCancelSubscriptionActivity::class.java).setup().get()
        ViewModelProvider(activity)[MoreViewModel::class.java].preferencesHelper
            .setUser(UserModel(id, "+201060000001", "EG", "", null, false, "old", false))
        val model = ViewModelProvider(activity)[ShareScreenViewModel::class.java]
        val effects = mutableListOf<ViewSideEffect>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { model.sideEffectFlow.collect { effects += it } }

        val code = codeShownOnTv()
        model.sendEvent(ConnectButtonClick(code))
        settleUntil { effects.isNotEmpty() }
        assertEquals(listOf<ViewSideEffect>(ShareScreenSuccessEvent("TV paired")), effects)
        assertEquals(id, server.more.tvPairings[code]!!.get("subscriberId").asInt)

        // The code is kept as used: sent again, it is refused.
        model.sendEvent(ConnectButtonClick(code))
        settleUntil { effects.size > 1 }
        scope.cancel()
        assertEquals(ErrorMessageEffect("wrong pairing code"), effects[1])
    }
}
