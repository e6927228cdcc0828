/*
 * Declares two constants, START then END, in that order.
 */
package app.frame;

public enum Phase {
    START,
    END;

    Phase() {
    }
}
