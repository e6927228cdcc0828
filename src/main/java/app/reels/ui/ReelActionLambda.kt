/*
 * Wraps one reel action as a no-argument callback that sends an event to ReelsViewModel. The
 * action either opens the reel's full content or shares a link to it, and the constructor used
 * fixes which one.
 */
package app.reels.ui

import com.talravia.reels.domain.models.ReelDataModel
import com.talravia.dalvivio.features.main_app.reels.presentation.ReelsViewModel
import app.content.ContentLinks

class ReelActionLambda(
    private val kind: Int,
    val reels: List<*>,
    val index: Int,
    private val model: ReelsViewModel
) : Function0<Unit> {
    /**
     * Model-first argument order selects kind 0, which opens full content.
     */
    constructor(
        model: ReelsViewModel,
        reels: List<*>,
        index: Int
    ) : this(0, reels, index, model)

    /**
     * Model-last order selects kind 1, which shares.
     */
    constructor(
        reels: List<*>,
        index: Int,
        model: ReelsViewModel
    ) : this(
        1,
        reels,
        index,
        model
    )

    /**
     * reels[index] is cast to ReelDataModel only when the callback fires, so a wrong element type
     * or index fails at that point.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                model.sendEvent(
                    OpenFullContent(
                        (reels[index] as ReelDataModel).fullContentId
                    )
                )
            }

            else -> {
                model.sendEvent(
                    ShareContent(
                        ContentLinks.buildContentUrl(
                            (reels[index] as ReelDataModel).fullContentId.toString()
                        ).toString(),

                        (reels[index] as ReelDataModel).title
                    )
                )
            }
        }
    }
}
