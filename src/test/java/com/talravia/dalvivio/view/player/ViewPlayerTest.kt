package com.talravia.dalvivio.view.player

import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.player.playerscreen.NormalPlayerScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewPlayerTest : ViewScreenTest() {

    @Test
    fun thePlayerIsPreparedWithTheEpisodesStream() {
        // The test's own call: a subscription paid until 2099, kept as the sign-in keeps the server's expiry.
        pref.setBundle("2099-01-01 10:00:00")
        val main = mainActivity()
        main.get().addFragment(NormalPlayerScreen(Bundle().apply {
            putString(NormalPlayerScreen.CONTENT_ID, "201")
            putInt(NormalPlayerScreen.CURRENT_POSITION, 1)
        }))
        // The screen asks for landscape: the system turns the device and recreates the activity,
        // whose router brings the screen back and resumes it.
        RuntimeEnvironment.setQualifiers("+land")
        main.configurationChange()
        val screen = top<NormalPlayerScreen>(main.get())
        settleUntil { screen.player_view.player?.currentMediaItem != null }
        assertEquals(Uri.parse(server.player.streamUrl(3012)), screen.player_view.player!!.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals("Series 1 episode 2", screen.view!!.findViewById<TextView>(R.id.player_title_text_view).text.toString())
    }
}
