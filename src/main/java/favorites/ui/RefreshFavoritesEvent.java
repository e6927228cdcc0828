/*
 * Stateless singleton FavoritesEvent; FavoritesEventSender passes instance to handleEvent.
 */
package favorites.ui;

public final class RefreshFavoritesEvent extends FavoritesEvent {
    public static final RefreshFavoritesEvent instance = new RefreshFavoritesEvent();
}
