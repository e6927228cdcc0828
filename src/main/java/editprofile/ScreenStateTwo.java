/*
 * Field-free HomeEvent singleton; compare through INSTANCE, as equality is identity.
 */
package editprofile;

import app.home.actions.HomeEvent;

public final class ScreenStateTwo extends HomeEvent {
    public static final ScreenStateTwo INSTANCE = new ScreenStateTwo();
}
