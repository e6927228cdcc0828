/*
 * Drives the player's speed and track sheets the way a user does. It clicks the controls on the
 * player view, taps rows in the dialog Robolectric recorded last and presses save. The outcome is
 * then read from the player and its DefaultTrackSelector. The audio choice is checked as a
 * selection override for the Arabic item's renderer and track group. The subtitle choice is
 * checked by the server having served the subtitle file, then by text tracks being disabled and
 * selected again.
 */
package com.talravia.dalvivio.features.main_app.player

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.talravia.dalvivio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TracksAndSpeedTest : PlayerTestBase() {

    @Test
    fun audioAndSubtitleTracksAreListedAndChosenAndTheSpeedChanges() {
        signIn("+201055550003")
        val (_, view) = openPlayer(102)

        // The stream's audio renditions and the playlist's subtitles are listed.
        settleUntil { view.trackItems.size == 2 }
        assertEquals(listOf("en", "ar"), view.trackItems.map { it.language })
        assertEquals(listOf("English", "العربية"), view.subtitleTracks?.map { it.label })

        // The speed control opens the speed sheet; picking 1.5x sets the player's speed.
        view.findViewById<View>(R.id.video_speed_button).performClick()
        // The asserted speed is read from the player's playback parameters, not from the sheet's
        // label.
        tapRow(R.id.rv_speeds, "1.5x")
        assertEquals(1.5f, view.player.playbackParameters.speed)

        // The track control opens the track sheet; Arabic audio and English subtitles, saved, apply.
        val trackButton = view.findViewById<View>(R.id.track_select_container)
        assertEquals(View.VISIBLE, trackButton.visibility)
        trackButton.performClick()
        tapRow(R.id.rv_audio_tracks, "العربية")
        tapRow(R.id.rl_subtitle_tracks, "English")
        // The Arabic item supplies the renderer index and track index that the saved override is
        // compared against.
        val arabic = view.trackItems.first { it.language == "ar" }
        val selector = view.player.trackSelector as DefaultTrackSelector
        // The groups are read before saving because getSelectionOverride is keyed by renderer
        // index together with these track groups.
        val groups = selector.currentMappedTrackInfo!!.getTrackGroups(arabic.rendererIndex)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_save).performClick()
        assertEquals("ar", view.selectedAudioId)
        // The override must hold exactly one track, the Arabic item's index; single() fails on
        // none or several.
        assertEquals(arabic.trackIndex, selector.parameters.getSelectionOverride(arabic.rendererIndex, groups)?.tracks?.single())
        // The player loads the chosen subtitle file from the server.
        settleUntil { server.player.served.contains("/media/102/en.vtt") }
        assertTrue(server.player.served.contains("/media/102/en.vtt"))

        // Subtitles turned off disable the text tracks; English chosen again plays a subtitle track again.
        trackButton.performClick()
        tapRow(R.id.rl_subtitle_tracks, "Off")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_save).performClick()
        // Choosing Off and saving must show up as the text track type in the selector's disabled
        // track types.
        assertTrue(C.TRACK_TYPE_TEXT in selector.parameters.disabledTrackTypes)
        trackButton.performClick()
        tapRow(R.id.rl_subtitle_tracks, "English")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_save).performClick()
        // The test ends only once the player's current tracks report a selected text track, which
        // needs the text type enabled again.
        settleUntil { view.player.currentTracks.isTypeSelected(C.TRACK_TYPE_TEXT) }
    }

    /** Taps the row of the open sheet's list [listId] whose label ends with [label]. */
    private fun tapRow(listId: Int, label: String) {
        // Rows are looked up in the dialog opened most recently, so the sheet must be opened by a
        // click before this is called.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(listId)
        var row: View? = null
        settleUntil {
            // Each row is cast to a ViewGroup whose first child is a TextView, and the casts throw
            // for any other layout. endsWith lets a label match text that has something before it.
            row = list.children.firstOrNull { ((it as ViewGroup).getChildAt(0) as TextView).text.endsWith(label) }
            row != null
        }
        row!!.performClick()
    }
}
