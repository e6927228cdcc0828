/*
 * Checks pairing a TV by code. A registered user is stored through the preferences helper reached
 * from MoreViewModel, and the share screen's view model sends the code. Success is marked by the
 * activity finishing, while the server records the subscriber id under that code. A second
 * activity sending the same code must stay open and show the server's refusal text. That text is
 * found by collecting the text of every Compose semantics node in the window.
 */
package com.talravia.dalvivio.features.main_app.smartTV

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.smarttv.share.ConnectButtonClick
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.domain.UserModel
import com.talravia.dalvivio.features.main_app.more.presentation.MoreViewModel
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.ShareScreenViewModel
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.SmartTvActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmartTvPairingTest : ReplacementServerTest() {

    /**
     * Collects text from every Compose root in the view tree. Views that are neither a Compose
     * root nor a group add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Unmerged nodes are walked so texts inside merged parents are listed one by one, a node's own
     * text before its children's.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    @Test
    fun aPairingCodeIsSentAndTheServerAnswersAsItKeepsIt() {
        val id = server.register("+201060000001", "pw")
        val activity = Robolectric.buildActivity(SmartTvActivity::class.java).setup().get()
        // MoreViewModel is used only for its preferencesHelper. The user is stored before the
        // share screen's view model sends the code.
        ViewModelProvider(activity)[MoreViewModel::class.java].preferencesHelper
            .setUser(UserModel(id, "+201060000001", "EG", "", null, false, "old", false))
        val model = ViewModelProvider(activity)[ShareScreenViewModel::class.java]

        // The screen sends the code shown on the TV; paired, it closes.
        val code = codeShownOnTv()
        model.sendEvent(ConnectButtonClick(code))
        settleUntil { activity.isFinishing }
        // The server keeps the pairing under the code as a Gson JSON object, whose subscriberId
        // must equal the registered id.
        assertEquals(id, server.more.tvPairings[code]!!.get("subscriberId").asInt)

        // The code is kept as used: sent again, it is refused with the server's message.
        val again = Robolectric.buildActivity(SmartTvActivity::class.java).setup().get()
        ViewModelProvider(again)[ShareScreenViewModel::class.java].sendEvent(ConnectButtonClick(code))
        // The refusal text is searched for in the second activity's window, and that activity must
        // not finish.
        settleUntil { "wrong pairing code" in texts(again.window.decorView) }
        assertTrue("wrong pairing code" in texts(again.window.decorView))
        assertFalse(again.isFinishing)
    }
}
