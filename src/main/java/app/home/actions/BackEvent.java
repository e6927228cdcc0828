/*
 * HomeEvent that carries no data; code shares the single INSTANCE.
 */
package app.home.actions;

public final class BackEvent
extends HomeEvent {
    public static final BackEvent INSTANCE = new BackEvent();
}
