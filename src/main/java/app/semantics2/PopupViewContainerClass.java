/*
 * Resolves PopupWindow$PopupViewContainer by name once per instance and reports it from
 * getViewClass; any exception from the lookup, such as the class being absent on a platform
 * release, leaves it null.
 */
package app.semantics2;

public final class PopupViewContainerClass extends FrameLayoutClass {
   public final Class viewClass;

   public PopupViewContainerClass() {
      Class found;
      lookup: {
         Class clazz;
         try {
            clazz = Class.forName("android.widget.PopupWindow$PopupViewContainer");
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
