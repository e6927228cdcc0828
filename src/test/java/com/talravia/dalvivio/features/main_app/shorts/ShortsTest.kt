/*
 * Follows the shorts path from the home screen to the shorts player. It signs in, swipes the home
 * down to the kids' row, swipes along that row to the shorts, opens their details and presses Play
 * now. The started intent is captured rather than launched and used to build ShortVideoActivity.
 * That activity's player view must play the stream for 4131, then the stream for 4132 after the
 * second episode is chosen.
 */
package com.talravia.dalvivio.features.main_app.shorts

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.PlayerView
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShortsTest : ReplacementServerTest() {

    /**
     * Depth-first search for the first ExoPlayer PlayerView in child order, or null.
     */
    private fun playerView(view: View): PlayerView? = when (view) {
        is PlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theShortsDetailsPlayOpensTheShortsPlayerAndTheNextShortPlays() {
        val (main, _) = signInToMain("+201077777777")
        // The kids' section, down the home, ends with the catalogue's shorts (313, three episodes).
        settleUntil { "Films 1" in shown(main) }
        swipeUntil(main, 0f, 500f) { "Kids 1" in shown(main) }
        // The extra lambda picks which list to swipe: the last one holding a node whose text
        // starts with "Kids ".
        swipeUntil(main, 500f, 0f, { lists -> lists.lastOrNull { nodes(it).any { n -> text(n)?.startsWith("Kids ") == true } } }) { "Kids shorts" in shown(main) }
        click(main, "Kids shorts")
        settleUntil { "Play now" in shown(main) }
        click(main, "Play now")
        // Robolectric records started activities instead of launching them, so the intent is
        // peeked for until present, then taken.
        settleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ShortVideoActivity::class.java.name, intent.component?.className)

        // The recorded intent is passed on unchanged, so the shorts activity receives the extras
        // the details screen put in it.
        val activity = Robolectric.buildActivity(ShortVideoActivity::class.java, intent).setup().get()
        val playing = { playerView(activity.window.decorView)?.player?.currentMediaItem?.localConfiguration?.uri }
        settleUntil { playing() != null }
        assertEquals(Uri.parse(server.player.streamUrl(4131)), playing())
        // Choosing the second short in the shorts list moves the pager on, and the second short plays.
        click(activity, "Kids shorts episode 2")
        settleUntil { playing() == Uri.parse(server.player.streamUrl(4132)) }
        assertEquals(Uri.parse(server.player.streamUrl(4132)), playing())
    }
}
