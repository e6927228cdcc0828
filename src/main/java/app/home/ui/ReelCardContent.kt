/*
 * Forwards every reel argument to ReelCard unchanged. Nullable icon ids are passed through as
 * null, which leaves their handling to ReelCard.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import reels.ReelCard

/**
 * No parameter has a default, so each call site must supply all thirteen, including null for any
 * icons it does not set.
 */
@Composable
fun ReelCardContent(
    modifier: Modifier,
    showBack: Boolean,
    reelUrl: String,
    videoTitle: String,
    videoCaption: String,
    onClickPlay: () -> Unit,
    onReelFinished: () -> Unit,
    onClickShare: () -> Unit,
    shareIcon: Int?,
    resumeVideoIcon: Int?,
    pauseVideoIcon: Int?,
    enabledSoundIcon: Int?,
    disableSoundIcon: Int?
) {
    ReelCard(
        modifier = modifier,
        showBack = showBack,
        reelUrl = reelUrl,
        videoTitle = videoTitle,
        videoCaption = videoCaption,
        onClickPlay = onClickPlay,
        onReelFinished = onReelFinished,
        onClickShare = onClickShare,
        shareIcon = shareIcon,
        resumeVideoIcon = resumeVideoIcon,
        pauseVideoIcon = pauseVideoIcon,
        enabledSoundIcon = enabledSoundIcon,
        disableSoundIcon = disableSoundIcon,
    )
}
