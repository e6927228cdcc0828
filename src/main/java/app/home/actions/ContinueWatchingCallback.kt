package app.home.actions

import com.talravia.dalvivio.features.main_app.home.domain.models.ContinueWatchingModel

/**
 * Passes the captured ContinueWatchingModel to the wrapped callback.
 */
class ContinueWatchingCallback(
    private val caseIndex: Int,
    private val callback: (ContinueWatchingModel) -> Unit,
    private val model: ContinueWatchingModel
) : () -> Unit {
    /**
     * The model is captured at construction, so each click passes that same item.
     */
    override fun invoke() {
        callback(model)
    }
}
