/*
 * HomeEvent without data; code uses the shared INSTANCE.
 */
package app.home.actions;

public final class RetryEvent
extends HomeEvent {
    public static final RetryEvent INSTANCE = new RetryEvent();
}
