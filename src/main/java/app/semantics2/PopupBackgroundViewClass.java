/*
 * Resolves the nested PopupWindow$PopupBackgroundView class by its binary name, with the dollar
 * sign Class.forName needs for nested classes, and returns it or null from getViewClass.
 */
package app.semantics2;

public final class PopupBackgroundViewClass extends FrameLayoutClass {
   public final Class viewClass;

   public PopupBackgroundViewClass() {
      Class found;
      lookup: {
         Class clazz;
         try {
            clazz = Class.forName("android.widget.PopupWindow$PopupBackgroundView");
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
