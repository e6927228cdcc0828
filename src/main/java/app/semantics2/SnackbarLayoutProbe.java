/*
 * Binds this FrameLayoutClass subtype to the nested Snackbar$SnackbarLayout when it loads and
 * initializes; an Exception or LinkageError during that step leaves viewClass null for
 * getViewClass.
 */
package app.semantics2;

import com.google.android.material.snackbar.Snackbar$SnackbarLayout;

public final class SnackbarLayoutProbe extends FrameLayoutClass {
   public final Class viewClass;

   public SnackbarLayoutProbe() {
      Class clazz;
      try {
         clazz = Snackbar$SnackbarLayout.class;
         // touch a static member of the class
         int staticField = Snackbar$SnackbarLayout.j;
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
