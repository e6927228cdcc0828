/*
 * Stateless singleton event; share INSTANCE, since equality is object identity.
 */
package editprofile;

public final class ScreenEventFour extends ScreenEvent {
    public static final ScreenEventFour INSTANCE = new ScreenEventFour();
}
