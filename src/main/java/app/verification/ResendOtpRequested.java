/*
 * A stateless HomeEvent exposed as one shared instance in INSTANCE.
 */
package app.verification;

import app.home.actions.HomeEvent;

public final class ResendOtpRequested extends HomeEvent {
    public static final ResendOtpRequested INSTANCE = new ResendOtpRequested();
}
