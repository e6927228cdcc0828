package com.talravia.dalvivio.features.main_app.reels

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import app.reels.ui.ReelsScreen
import com.google.android.exoplayer2.ui.PlayerView
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.ui.theme.DalvivioAppTheme
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.main_app.reels.presentation.ReelsViewModel
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortVideoActivity
import com.talravia.reels.ui.DalvivioReelView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReelsTest : ReplacementServerTest() {

    @Test
    fun theReelsListLoadsFromTheServer() {
        // Any of the app's Hilt activities gives the view model through the same graph.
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

    private fun playerView(view: View): PlayerView? = when (view) {
        is PlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerView(view.getChildAt(it)) }
        else -> null
    }

    private fun composeRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The reels tab is not wired in this clone's main graph, so the screen is hosted as the tab
     * would host it, in MainActivity; the first reel is playing on return.
     */
    private fun hostReelsScreen(): Pair<MainActivity, ReelsViewModel> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.setContent { DalvivioAppTheme { ReelsScreen(navController = rememberNavController()) } }
        settleUntil { playing(main) != null }
        return main to ViewModelProvider(main)[ReelsViewModel::class.java]
    }

    private fun playing(main: MainActivity) =
        playerView(main.window.decorView)?.player?.currentMediaItem?.localConfiguration?.uri

    @Test
    fun theReelsScreenPlaysTheFirstReelAndTheNextPagePlaysTheNext() {
        val (main, model) = hostReelsScreen()
        val playing = { playing(main) }
        val reels = model.state.value.reels!!
        assertEquals(server.catalogue.contents.size, reels.size)
        assertEquals(Uri.parse(reels[0].videoUrl), playing())

        // The pager moves on to the second page, as a swipe would, and the second reel plays.
        val pager = composeRoot(main.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { it.config.contains(SemanticsActions.ScrollToIndex) }
        pager.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        settleUntil { playing() == Uri.parse(reels[1].videoUrl) }
        assertEquals(Uri.parse(reels[1].videoUrl), playing())
    }

    @Test
    fun aReelViewThatLeavesTheWindowAndComesBackPlaysItsReelAgain() {
        val (main, model) = hostReelsScreen()

        // A list keeps the reel's view and puts it back without building it again.
        val reel = generateSequence(playerView(main.window.decorView) as View?) { it.parent as? View }
            .first { it is DalvivioReelView }
        val holder = reel.parent as ViewGroup
        holder.removeView(reel)
        holder.addView(reel)
        settleUntil { playing(main) != null }
        assertEquals(Uri.parse(model.state.value.reels!![0].videoUrl), playing(main))
    }
}
