package app.verification;

import app.reels.ui.HomeEvent;

public final class VerificationCancelled extends HomeEvent {
    /**
     * Stateless singleton; compare against INSTANCE.
     */
    public static final VerificationCancelled INSTANCE = new VerificationCancelled();
}
