/*
 * Shorts event that carries the WatchEvent result of a finished recording. Two instances are equal
 * exactly when their results are equal, and hashCode and toString are derived from result alone.
 */
package app.shorts.ui

import playback.WatchEvent

class PlayerRecordingFinished : ShortsEvent {

    public final val result: WatchEvent

    public constructor(result: WatchEvent) : super() {
        this.result = result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerRecordingFinished) return false

        val that = other as PlayerRecordingFinished

        if (result != that.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    public override fun toString(): String {
        return "PlayerRecordingFinished(result=${result})"
    }
}
