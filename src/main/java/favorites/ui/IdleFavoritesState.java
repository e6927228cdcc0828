/*
 * Shared singleton HomeEvent with no data; use instance rather than constructing.
 */
package favorites.ui;

import app.home.actions.HomeEvent;

public final class IdleFavoritesState extends HomeEvent {

    public static final IdleFavoritesState instance = new IdleFavoritesState();
}
