/*
 * Loads the platform's internal AlertDialogLayout class by name at construction and returns it
 * from getViewClass.
 */
package app.semantics2;

public final class AlertDialogLayoutClassProvider extends ClassBoundRenderer {

    public final Class viewClass;

    public AlertDialogLayoutClassProvider() {
        Class<?> cls;
        try {
            cls = Class.forName("com.android.internal.widget.AlertDialogLayout");
        } catch (Exception unused) {
            // ClassNotFoundException is an Exception, so on a device without this class viewClass
            // stays null.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
