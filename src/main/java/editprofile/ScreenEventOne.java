/*
 * Stateless singleton event; reuse INSTANCE, since equality compares object identity.
 */
package editprofile;

public final class ScreenEventOne extends ScreenEvent {
    public static final ScreenEventOne INSTANCE = new ScreenEventOne();
}
