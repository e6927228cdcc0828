package app.verification;

import app.reels.ui.HomeEvent;

public final class VerificationSucceeded extends HomeEvent {
    /**
     * Stateless singleton; compare against INSTANCE.
     */
    public static final VerificationSucceeded INSTANCE = new VerificationSucceeded();
}
