/*
 * Coroutine body that awaits FavoritesViewModel.loadFavorites and stores the result in
 * resultHolder.element; if loading throws, the assignment is skipped and the holder keeps its
 * earlier element.
 */
package favorites.ui

import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FavoritesLoadCoroutine(
    val resultHolder: Ref.ObjectRef<Any?>,
    val model: FavoritesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = FavoritesViewModel.loadFavorites(model)
        resultHolder.element = data
    }
}
