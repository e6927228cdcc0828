/*
 * Resolves PopupWindow$PopupDecorView by name in the constructor; the view class is null when
 * Class.forName throws, otherwise the loaded class replaces FrameLayout as the reported class.
 */
package app.semantics2;

public final class PopupDecorViewProbe extends FrameLayoutClass {
   public final Class viewClass;

   public PopupDecorViewProbe() {
      Class found;
      lookup: {
         Class clazz;
         try {
            clazz = Class.forName("android.widget.PopupWindow$PopupDecorView");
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
