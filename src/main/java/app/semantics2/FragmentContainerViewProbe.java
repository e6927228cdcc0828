/*
 * Binds this FrameLayoutClass subtype to FragmentContainerView when that class can be referenced
 * and initialized; a missing fragment library or failed static setup is caught, leaving viewClass
 * null.
 */
package app.semantics2;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerViewProbe extends FrameLayoutClass {
   public final Class viewClass;

   public FragmentContainerViewProbe() {
      Class clazz;
      try {
         clazz = FragmentContainerView.class;
         // touch a static member of the class
         int staticField = FragmentContainerView.e;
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
