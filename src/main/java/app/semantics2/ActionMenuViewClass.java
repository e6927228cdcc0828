/*
 * Looks up android.widget.ActionMenuView by name once per instance and exposes it through
 * getViewClass, replacing the ClassBoundRenderer result; any exception from Class.forName leaves
 * viewClass null.
 */
package app.semantics2;

public final class ActionMenuViewClass extends ClassBoundRenderer {
   public final Class viewClass;

   public ActionMenuViewClass() {
      Class found;
      lookup: {
         Class clazz;
         try {
            clazz = Class.forName("android.widget.ActionMenuView");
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
