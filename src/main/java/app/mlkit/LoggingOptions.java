/*
 * Value type whose instances hold no state: any two are equal, hashCode returns a matching fixed
 * constant, and toString reports fixed settings.
 */
package app.mlkit;

public final class LoggingOptions {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoggingOptions)) {
            return false;
        }
        ((LoggingOptions) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return -228219804;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=" + "common" + ", enableFirelog=" + true + ", firelogEventType=" + 1 + "}";
    }
}
