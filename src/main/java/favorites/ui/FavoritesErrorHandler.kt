package favorites.ui

import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel
import kotlin.jvm.internal.Ref

/**
 * Failure callback; the thrown value is ignored and invokeId picks the update, 0 giving variant 4
 * and others variant 5.
 */
class FavoritesErrorHandler(
    val model: FavoritesViewModel,
    val resultHolder: Ref.ObjectRef<Any?>,
    val invokeId: Int
) : (Throwable) -> Unit {
    override fun invoke(dummy: Throwable) {
        when (invokeId) {
            0 -> model.reduceState(StateUpdateLambda(resultHolder, 4))
            else -> model.reduceState(StateUpdateLambda(resultHolder, 5))
        }
    }
}
