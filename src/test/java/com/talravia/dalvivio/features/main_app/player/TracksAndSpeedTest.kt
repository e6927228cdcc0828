package com.talravia.dalvivio.features.main_app.player

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import dialog.BottomSheet
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import track.TrackItem

@RunWith(RobolectricTestRunner::class)
class TracksAndSpeedTest : PlayerTestBase() {

    @Test
    fun audioAndSubtitleTracksAreListedAndChosenAndTheSpeedChanges() {
        signIn("+201055550003")
        val (controller, view) = openPlayer(102)

        // The stream's audio renditions and the playlist's subtitles are listed.
        settleUntil { view.trackItems.size == 2 }
        assertEquals(listOf("en", "ar"), view.trackItems.map { it.language })
        assertEquals(listOf("English", "العربية"), view.subtitleTracks?.map { it.label })

        // Saving the track sheet with Arabic audio and English subtitles applies both.
        val arabic = view.trackItems.first { it.language == "ar" }
        val english = view.subtitleTracks!!.first { it.language == "en" }
        val selector = view.player.trackSelector as DefaultTrackSelector
        val groups = selector.currentMappedTrackInfo!!.getTrackGroups(arabic.rendererIndex)
        view.onTrackSelectionConfirmed(Ref.ObjectRef<TrackItem?>().apply { element = arabic },
            Ref.ObjectRef<String?>().apply { element = english.src }, BottomSheet(controller.get()), Ref.BooleanRef())
        assertEquals("ar", view.selectedAudioId)
        assertEquals(arabic.trackIndex, selector.parameters.getSelectionOverride(arabic.rendererIndex, groups)?.tracks?.single())
        // The player loads the chosen subtitle file from the server.
        settleUntil { server.player.served.contains("/media/102/en.vtt") }
        assertTrue(server.player.served.contains("/media/102/en.vtt"))

        view.setVideoSpeedPublic(1.5f)
        assertEquals(1.5f, view.player.playbackParameters.speed)
    }
}
