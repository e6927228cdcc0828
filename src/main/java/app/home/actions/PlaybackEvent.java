/*
 * NavigationEffect with no data; all uses share the single INSTANCE.
 */
package app.home.actions;

import app.reels.ui.NavigationEffect;

public final class PlaybackEvent
extends NavigationEffect {
    public static final PlaybackEvent INSTANCE = new PlaybackEvent();
}
