package com.talravia.dalvivio.features.main_app.shorts

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ui.PlayerView
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortVideoActivity
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShortsTest : ReplacementServerTest() {

    private fun playerView(view: View): PlayerView? = when (view) {
        is PlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerView(view.getChildAt(it)) }
        else -> null
    }

    /** Clicks the node of the screen's composition that shows [text], as a tap on it would. */
    private fun click(view: View, text: String) {
        val root = composeRoot(view)!!
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun composeRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theShortsListLoadsAndTheNextShortPlays() {
        // The shorts of a series are its episodes, as the main screen passes them.
        val series = server.catalogue.content(201)!!
        val shorts = series.episodes.mapIndexed { n, episode ->
            ShortVideo(episode.toString(), series.id.toString(), server.player.streamUrl(episode), n == 0,
                series.title, "${series.title} - ${n + 1}", "", 0L)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity::class.java)
            .putExtra("short_videos", shorts.toTypedArray())
        val activity = Robolectric.buildActivity(ShortVideoActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity)[ShortsViewModel::class.java]
        val playing = { playerView(activity.window.decorView)?.player }

        settleUntil { playing()?.currentMediaItem != null }
        assertEquals(shorts, model.state.value.shorts)
        assertEquals(Uri.parse(shorts[0].url), playing()?.currentMediaItem?.localConfiguration?.uri)

        // Choosing the second short in the shorts list moves the pager on, and the second short plays.
        click(activity.window.decorView, shorts[1].title)
        settleUntil { playing()?.currentMediaItem?.localConfiguration?.uri == Uri.parse(shorts[1].url) }
        assertEquals(Uri.parse(shorts[1].url), playing()?.currentMediaItem?.localConfiguration?.uri)
    }
}
