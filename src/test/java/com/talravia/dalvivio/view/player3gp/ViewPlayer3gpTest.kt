package com.talravia.dalvivio.view.player3gp

import android.os.Bundle
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.player.player3gp.Player3gpScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ViewPlayer3gpTest : ViewScreenTest() {

    @Test
    fun the3gpPlayerOpensTheContentsFile() {
        // Robolectric's media player reads no file: it is told the media of every source and
        // records the sources it is given.
        val sources = mutableListOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { sources += it; ShadowMediaPlayer.MediaInfo() }
        pref.setBundle("2099-01-01 10:00:00")
        val main = mainActivity().get()
        main.addFragment(Player3gpScreen(Bundle().apply { putString(Player3gpScreen.CONTENT_ID, "101") }))
        val screen = top<Player3gpScreen>(main)
        settleUntil { screen.player != null && sources.isNotEmpty() }
        assertEquals(listOf(DataSource.toDataSource(server.player.streamUrl(101))), sources)
    }
}
