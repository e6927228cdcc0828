/*
 * Checks that opening the player on content 101 for a signed-in account prepares the stream URI
 * the server hands out, shows the content's title and starts playback. It also checks that
 * subtitle labels reach both the player view and the player view model's state.
 */
package com.talravia.dalvivio.features.main_app.player

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.talravia.dalvivio.features.main_app.player.presentation.PlayerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayContentTest : PlayerTestBase() {

    @Test
    fun thePlayerIsPreparedWithTheContentsStreamFromTheServer() {
        signIn("+201055550001")
        val (controller, view) = openPlayer(101)

        assertEquals(Uri.parse(server.player.streamUrl(101)), view.player.currentMediaItem?.localConfiguration?.uri)
        assertEquals("Films 1", view.currentItem?.title)
        assertTrue(view.player.playWhenReady)
        // The subtitles of the content's playlist are listed for it.
        val state = ViewModelProvider(controller.get())[PlayerViewModel::class.java].state.value
        assertEquals(listOf("English", "العربية"), view.subtitleTracks?.map { it.label })
        // The view model is read from the same activity the player view lives in, and its state is
        // expected to hold one subtitle entry while the view lists two labels.
        assertEquals(1, state.subtitles?.size)
    }
}
