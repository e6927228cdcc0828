/*
 * Singleton event sent by EditScreenSendEvent; equality is plain object identity.
 */
package editprofile;

public final class ScreenEventTwo extends ScreenEvent {
    public static final ScreenEventTwo INSTANCE = new ScreenEventTwo();
}
