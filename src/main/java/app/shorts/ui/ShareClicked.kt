/*
 * Shorts event raised with the ShortVideo to share. Equality, hashCode and toString depend only on
 * video, so two events for equal videos compare equal and hash alike.
 */
package app.shorts.ui

import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo

class ShareClicked : ShortsEvent {

    public final val video: ShortVideo

    public constructor(video: ShortVideo) : super() {
        this.video = video
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareClicked) return false

        val that = other as ShareClicked

        if (video != that.video) return false

        return true
    }

    override fun hashCode(): Int {
        return video.hashCode()
    }

    public override fun toString(): String {
        return "ShareClicked(video=${video})"
    }
}
