/*
 * Immutable view state of the shorts screen, holding the video list and a loading flag, with value
 * equality over both fields.
 */
package app.shorts.ui

import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo

class ShortsState : ViewState {

    val shorts: List<ShortVideo>

    val loading: Boolean

    constructor(shorts: List<ShortVideo>, loading: Boolean) {
        this.shorts = shorts
        this.loading = loading
    }

    /**
     * The parameter order is loading then shorts, the reverse of the constructor, so positional
     * calls such as copy(true) change only the loading flag.
     */
    fun copy(loading: Boolean = this.loading, shorts: List<ShortVideo> = this.shorts): ShortsState {
        return ShortsState(shorts, loading)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortsState) return false

        val that = other as ShortsState

        if (loading != that.loading) return false
        if (shorts != that.shorts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = loading.hashCode()
        result = 31 * result + shorts.hashCode()
        return result
    }

    public override fun toString(): String {
        // The printed label is "State", not the class name ShortsState.
        return "State(loading=${loading}, shorts=${shorts})"
    }
}
