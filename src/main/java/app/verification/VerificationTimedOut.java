/*
 * A HomeEvent carrying no data, available as the static INSTANCE.
 */
package app.verification;

import app.home.actions.HomeEvent;

public final class VerificationTimedOut extends HomeEvent {
    public static final VerificationTimedOut INSTANCE = new VerificationTimedOut();
}
