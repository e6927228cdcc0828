/*
 * Maps this CategoryLabelKt subtype to ViewPager2$RecyclerViewImpl, the nested class
 * ClassLookup.find resolves by binary name.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class RecyclerViewImplClass extends CategoryLabelKt {
   public final Class viewClass11 = ClassLookup.find("androidx.viewpager2.widget.ViewPager2$RecyclerViewImpl");

   @Override
   public final Class getViewClass() {
      return this.viewClass11;
   }
}
