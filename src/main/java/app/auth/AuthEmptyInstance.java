/*
 * Another HomeEvent subclass with no fields, reached through one shared static instance.
 */
package app.auth;

import app.home.actions.HomeEvent;

public final class AuthEmptyInstance extends HomeEvent {
    public static final AuthEmptyInstance instance = new AuthEmptyInstance();
}
