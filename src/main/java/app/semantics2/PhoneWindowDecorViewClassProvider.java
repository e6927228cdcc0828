/*
 * Loads the platform's nested PhoneWindow$DecorView class by its binary name when built and
 * returns it from getViewClass.
 */
package app.semantics2;

public final class PhoneWindowDecorViewClassProvider extends FrameLayoutClass {

    public final Class viewClass;

    public PhoneWindowDecorViewClassProvider() {
        Class<?> cls;
        try {
            cls = Class.forName("com.android.internal.policy.impl.PhoneWindow$DecorView");
        } catch (Exception unused) {
            // Platforms without this nested class throw ClassNotFoundException, leaving viewClass
            // null.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
