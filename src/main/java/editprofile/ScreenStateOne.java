/*
 * Stateless HomeEvent singleton; reuse INSTANCE, as equality is object identity.
 */
package editprofile;

import app.home.actions.HomeEvent;

public final class ScreenStateOne extends HomeEvent {
    public static final ScreenStateOne INSTANCE = new ScreenStateOne();
}
