/*
 * Same body as FavoritesLoadCoroutine: the loaded favourites go into resultHolder.element, which
 * stays untouched when loadFavorites throws.
 */
package favorites.ui

import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FavoritesRefreshCoroutine(
    val resultHolder: Ref.ObjectRef<Any?>,
    val model: FavoritesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = FavoritesViewModel.loadFavorites(model)
        resultHolder.element = data
    }
}
