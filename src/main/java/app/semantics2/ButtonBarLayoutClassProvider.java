/*
 * Replaces the LinearLayout default from ClassBoundRenderer with ButtonBarLayout, resolved once at
 * construction. The field is null if that class cannot load.
 */
package app.semantics2;

import androidx.appcompat.widget.ButtonBarLayout;

public final class ButtonBarLayoutClassProvider extends ClassBoundRenderer {

    public final Class viewClass;

    public ButtonBarLayoutClassProvider() {
        Class cls;
        try {
            Class cls2 = ButtonBarLayout.class;
            // Reading a static field makes sure the class is present and initialised.
            int i = ButtonBarLayout.$r8$clinit;
            cls = cls2;
        } catch (Exception | LinkageError unused) {
            // NoClassDefFoundError is a LinkageError, so an absent ButtonBarLayout leaves
            // viewClass null.
            cls = null;
        }
        this.viewClass = cls;
    }

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
