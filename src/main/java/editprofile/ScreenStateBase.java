/*
 * Abstract HomeEvent subclass that adds no members of its own.
 */
package editprofile;

import app.home.actions.HomeEvent;

public abstract class ScreenStateBase extends HomeEvent {
}
