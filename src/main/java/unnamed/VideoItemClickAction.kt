/*
 * Acts as a no-argument click action that hands the captured video to onClick; every variant makes
 * the same call.
 */
package unnamed

import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel

import kotlin.jvm.internal.Lambda

class VideoItemClickAction(
        val onClick: (VideoModel) -> Unit, val video: VideoModel, val variant: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> onClick(video)
            1 -> onClick(video)
            else -> onClick(video)
        }
    }
}
