/*
 * Field-free singleton event; always use INSTANCE, since equality is identity.
 */
package editprofile;

public final class ScreenEventThree extends ScreenEvent {
    public static final ScreenEventThree INSTANCE = new ScreenEventThree();
}
