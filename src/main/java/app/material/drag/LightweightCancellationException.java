/*
 * A CancellationException that does not capture a stack trace.
 */
package app.material.drag;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException extends CancellationException {
    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // Sets an empty trace instead of walking the stack, so creating and throwing this
        // exception stays cheap.
        StackTraceElement[] stackTraceElementArr = new StackTraceElement[0];
        setStackTrace(stackTraceElementArr);
        return this;
    }
}
