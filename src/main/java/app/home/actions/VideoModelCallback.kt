package app.home.actions

import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel

/**
 * Forwards a VideoModel to the wrapped callback.
 */
class VideoModelCallback(
    private val caseIndex: Int,
    private val callback: (VideoModel) -> Unit
) : (VideoModel) -> Unit {
    /**
     * caseIndex plays no part here; every VideoModel reaches the callback unchanged.
     */
    override fun invoke(arg: VideoModel) {
        callback(arg)
    }
}
