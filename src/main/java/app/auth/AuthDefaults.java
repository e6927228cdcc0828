/*
 * Holds one shared instance of a HomeEvent subclass that has no fields of its own.
 */
package app.auth;

import app.home.actions.HomeEvent;

public final class AuthDefaults extends HomeEvent {
    public static final AuthDefaults instance = new AuthDefaults();
}
