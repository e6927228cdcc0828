package favorites.ui

/**
 * Stateless factory handing out the single EmptyFavoritesEffect instance.
 */
object EmptyFavoritesLambda : () -> Any {
    override fun invoke(): Any = EmptyFavoritesEffect
}
