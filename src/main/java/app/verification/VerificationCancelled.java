/*
 * A stateless HomeEvent with one shared instance held in INSTANCE.
 */
package app.verification;

import app.home.actions.HomeEvent;

public final class VerificationCancelled extends HomeEvent {
    public static final VerificationCancelled INSTANCE = new VerificationCancelled();
}
