/*
 * Binds this ClassBoundRenderer to SnackbarContentLayout, referenced directly; reading a static
 * field makes the JVM initialize it, so missing-library and static-setup errors both surface in
 * the catch and leave null.
 */
package app.semantics2;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarContentLayoutProbe extends ClassBoundRenderer {
   public final Class viewClass;

   public SnackbarContentLayoutProbe() {
      Class clazz;
      try {
         clazz = SnackbarContentLayout.class;
         // touch a static member of the class
         int staticField = SnackbarContentLayout.d;
      } catch (Exception | LinkageError e) {
         clazz = null;
      }

      this.viewClass = clazz;
   }

   @Override
   public final Class getViewClass() {
      return this.viewClass;
   }
}
