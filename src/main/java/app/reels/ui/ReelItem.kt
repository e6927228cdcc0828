/*
 * Every argument goes to ReelViewFactory, which builds the view once each time the AndroidView
 * enters the composition. With no update block, argument changes while the page stays active do
 * not reach the existing view. playState is remembered per reelUrl, so the holder survives
 * recomposition and is replaced by a fresh one, set to true, when the url changes.
 */
package app.reels.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.home.ui.ReelViewFactory
import kotlin.jvm.internal.Ref

/**
 * One page of the reels pager: the reel's player view (DalvivioReelView, built by ReelViewFactory)
 * with its title and caption. Only the active page holds a view, so only the reel on screen plays;
 * the view starts playing when it is attached and releases its player when it leaves. Null icon
 * ids leave the view's own icons in place.
 */
@Composable
fun ReelItem(
    modifier: Modifier,
    isActive: Boolean,
    reelUrl: String,
    videoTitle: String,
    videoCaption: String,
    onClickPlay: () -> Unit,
    onReelFinished: () -> Unit,
    onClickShare: () -> Unit,
    shareIcon: Int? = null,
    resumeVideoIcon: Int? = null,
    pauseVideoIcon: Int? = null,
    enabledSoundIcon: Int? = null,
    disableSoundIcon: Int? = null
) {
    // Cleared by the view when it leaves the window.
    val playState = remember(reelUrl) { Ref.BooleanRef().apply { element = true } }
    Box(modifier) {
        if (isActive) {
            // Leaving isActive drops the view from the composition; becoming active again builds a
            // new view through the factory.
            AndroidView(
                factory = ReelViewFactory(
                    reelUrl, videoTitle, videoCaption, shareIcon, resumeVideoIcon, pauseVideoIcon,
                    enabledSoundIcon, disableSoundIcon, onClickPlay, onReelFinished, playState, onClickShare
                ),
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
