package com.talravia.dalvivio.features.main_app.reels

import androidx.lifecycle.ViewModelProvider
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.main_app.reels.presentation.ReelsViewModel
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReelsTest : ReplacementServerTest() {

    @Test
    fun theReelsListLoadsFromTheServer() {
        // The reels tab's host, MainActivity, can't start until its navigation graph has its
        // destinations; any of the app's Hilt activities gives the view model through the same graph.
        val activity = Robolectric.buildActivity(ShortVideoActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[ReelsViewModel::class.java]

        settleUntil { !model.state.value.loading && model.state.value.reels?.isNotEmpty() == true }
        val reels = model.state.value.reels!!
        assertEquals(server.catalogue.contents.size, reels.size)
        // Each reel is a clip that opens its full content.
        val first = server.catalogue.contents.first()
        assertEquals(first.id, reels[0].fullContentId)
        assertEquals("${server.url}media/reel/${first.id}.mp4", reels[0].videoUrl)
        assertEquals(first.title, reels[0].title)
    }
}
