/*
 * Loads the platform's internal DialogViewAnimator class by name when built and reports it from
 * getViewClass.
 */
package app.semantics2;

public final class DialogViewAnimatorClassProvider extends ViewAnimatorClass {

    public final Class viewClass;

    public DialogViewAnimatorClassProvider() {
        Class<?> cls;
        try {
            cls = Class.forName("com.android.internal.widget.DialogViewAnimator");
        } catch (Exception unused) {
            // A missing class throws ClassNotFoundException, which is caught here, so getViewClass
            // returns null.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
