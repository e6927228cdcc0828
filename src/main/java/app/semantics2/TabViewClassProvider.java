/*
 * Replaces the LinearLayout default from ClassBoundRenderer with the nested TabLayout.TabView
 * class, resolved once per instance. The field is null if that class cannot load.
 */
package app.semantics2;

import com.google.android.material.tabs.TabLayout;

public final class TabViewClassProvider extends ClassBoundRenderer {

    public final Class viewClass;

    public TabViewClassProvider() {
        Class cls;
        try {
            Class cls2 = TabLayout.TabView.class;
            // Reading a static field makes sure the class is present and initialised.
            int i = TabLayout.TabView.$r8$clinit;
            cls = cls2;
        } catch (Exception | LinkageError unused) {
            // A missing TabView raises NoClassDefFoundError, a LinkageError, so viewClass becomes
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
