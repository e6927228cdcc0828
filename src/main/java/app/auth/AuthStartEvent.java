package app.auth;

/**
 * The auth screen's start event, sent once when the screen opens; it loads the country list unless
 * one is cached.
 */
public final class AuthStartEvent extends AuthViewEvent {
    /**
     * Single shared instance; compare by identity.
     */
    public static final AuthStartEvent instance = new AuthStartEvent();
}
