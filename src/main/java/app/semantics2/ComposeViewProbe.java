/*
 * Binds this DecoratedViewRenderer to l0_2 from the Compose UI platform package, referenced
 * directly and initialized by a static read; a load or initialization failure is caught and
 * getViewClass returns null.
 */
package app.semantics2;

import app.render.DecoratedViewRenderer;

import androidx.compose.ui.platform.l0_2;

public final class ComposeViewProbe extends DecoratedViewRenderer {
   public final Class viewClass;

   public ComposeViewProbe() {
      Class clazz;
      try {
         clazz = l0_2.class;
         // touch a static member of the class
         int staticField = l0_2.k;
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
