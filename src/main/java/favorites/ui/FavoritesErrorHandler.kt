package favorites.ui

import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel
import kotlin.jvm.internal.Ref

/**
 * Completion callback of a load (invokeId 0) or a refresh (any other id); whether the load
 * succeeded or failed, the state becomes the list in the holder, which stays null after a failure.
 */
class FavoritesErrorHandler(
    val model: FavoritesViewModel,
    val resultHolder: Ref.ObjectRef<Any?>,
    val invokeId: Int
) : (Throwable?) -> Unit {
    override fun invoke(dummy: Throwable?) {
        @Suppress("UNCHECKED_CAST")
        model.reduceState { FavoritesViewState(favorites = resultHolder.element as List<Any>?) }
    }
}
