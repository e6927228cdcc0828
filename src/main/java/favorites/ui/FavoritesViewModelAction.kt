/*
 * invokeId 0 sends ReloadFavoritesEvent for pull-to-refresh; any other id sends
 * EmptyFavoritesLambda as a side effect for the empty view's button.
 */
package favorites.ui

import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel

class FavoritesViewModelAction (
    val model: FavoritesViewModel, val invokeId: Int
) : () -> Unit {
    override fun invoke() {
        val viewModel = model
        when (invokeId) {
            0 -> {
                viewModel.sendEvent(ReloadFavoritesEvent.instance)
            }

            else -> {
                viewModel.sendSideEffect(EmptyFavoritesLambda)
            }
        }
    }
}
