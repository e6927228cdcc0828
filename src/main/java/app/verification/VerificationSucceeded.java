/*
 * A field-free HomeEvent whose callers share the one INSTANCE object.
 */
package app.verification;

import app.home.actions.HomeEvent;

public final class VerificationSucceeded extends HomeEvent {
    public static final VerificationSucceeded INSTANCE = new VerificationSucceeded();
}
