/*
 * Stateless singleton FavoritesEvent; send or compare instance rather than new objects.
 */
package favorites.ui;

public final class ReloadFavoritesEvent extends FavoritesEvent {

    public static final ReloadFavoritesEvent instance = new ReloadFavoritesEvent();
}
