/*
 * A HomeEvent without fields, reached through the shared INSTANCE singleton.
 */
package app.verification;

import app.home.actions.HomeEvent;

public final class VerificationFailed extends HomeEvent {
    public static final VerificationFailed INSTANCE = new VerificationFailed();
}
