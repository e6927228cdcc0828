package editprofile;

import app.reels.ui.HomeEvent;

/**
 * Abstract HomeEvent base with no members of its own.
 */
public abstract class ScreenStateBase extends HomeEvent {
}
