package app.home.actions;

import app.reels.ui.HomeEffect;

/**
 * Stateless singleton effect; compare by identity with INSTANCE.
 */
public final class PlaybackEvent
extends HomeEffect {
    public static final PlaybackEvent INSTANCE = new PlaybackEvent();
}
