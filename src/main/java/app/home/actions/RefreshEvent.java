/*
 * HomeEvent without data; code uses the shared INSTANCE.
 */
package app.home.actions;

public final class RefreshEvent
extends HomeEvent {
    public static final RefreshEvent INSTANCE = new RefreshEvent();
}
