/*
 * Singleton function whose invoke always returns EmptyFavoritesEffect.
 */
package favorites.ui

import com.talravia.dalvivio.base.ViewSideEffect

object EmptyFavoritesLambda : () -> ViewSideEffect {
    override fun invoke(): ViewSideEffect = EmptyFavoritesEffect
}
