/*
 * Resolves androidx ViewPager2 by name in the constructor instead of referencing it, so its
 * absence at runtime surfaces as a caught ClassNotFoundException rather than a linkage error;
 * getViewClass then returns null.
 */
package app.semantics2;

import app.render.DecoratedViewRenderer;

public final class ViewPager2Class extends DecoratedViewRenderer {
   public final Class viewClass;

   public ViewPager2Class() {
      Class found;
      lookup: {
         Class clazz;
         try {
            clazz = Class.forName("androidx.viewpager2.widget.ViewPager2");
         } catch (Exception e) {
            found = null;
            break lookup;
         }

         if (clazz != null) {
            found = clazz;
         } else {
            found = null;
         }
      }

      this.viewClass = found;
   }

   @Override
   public final Class getViewClass() {
      return this.viewClass;
   }
}
