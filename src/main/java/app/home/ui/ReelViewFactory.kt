/*
 * Builds a configured DalvivioReelView from a Context. It is shaped as a (Context) ->
 * DalvivioReelView function so it can be passed wherever a view factory is expected. All inputs
 * are captured at construction and copied onto each new view.
 */
package app.home.ui

import android.content.Context
import com.talravia.reels.ui.DalvivioReelView
import kotlin.jvm.internal.Ref

class ReelViewFactory(
    val reelUrl: String,
    val videoTitle: String,
    val videoCaption: String,
    val shareIcon: Int?,
    val resumeVideoIcon: Int?,
    val pauseVideoIcon: Int?,
    val enabledSoundIcon: Int?,
    val disableSoundIcon: Int?,
    val onClickPlay: () -> Unit,
    val onReelFinished: () -> Unit,
    val playState: Ref.BooleanRef,
    val onClickShare: () -> Unit
) : (Context) -> DalvivioReelView {
    /**
     * Each call creates a new view, so captured listeners run on every view it builds.
     */
    override fun invoke(context: Context): DalvivioReelView {
        return DalvivioReelView(context).apply {
            setReelUrl(reelUrl)
            setVideoTitleText(videoTitle)
            setVideoCaptionText(videoCaption)
            setOnClickPlayContentListener {
                onClickPlay()
            }
            setOnReelFinishedListener {
                onReelFinished()
            }
            // When the view detaches from its window, the shared playState is set to false, so any
            // code holding the same BooleanRef reads false afterward.
            setOnDetachFromWindowListener {
                playState.element = false
            }
            // A null icon id skips its setter, which leaves that icon as the view has it without
            // the call.
            shareIcon?.let { setShareIcon(it) }
            resumeVideoIcon?.let { setResumeVideoIcon(it) }
            pauseVideoIcon?.let { setPauseVideoIcon(it) }
            enabledSoundIcon?.let { setEnabledSoundIcon(it) }
            disableSoundIcon?.let { setDisableSoundIcon(it) }
            setOnClickShareListener {
                onClickShare()
            }
        }
    }
}
