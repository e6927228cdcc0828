/*
 * Binds this DecoratedViewRenderer subtype to d_2 from the Material internal package when that
 * class loads and initializes; any Exception or LinkageError instead leaves viewClass null for
 * getViewClass.
 */
package app.semantics2;

import app.render.DecoratedViewRenderer;

import com.google.android.material.internal.d_2;

public class MaterialInternalProbe extends DecoratedViewRenderer {
   public final Class viewClass;

   public MaterialInternalProbe() {
      Class clazz;
      try {
         clazz = d_2.class;
         // touch a static member of the class
         int staticField = d_2.a;
      } catch (Exception | LinkageError e) {
         clazz = null;
      }

      this.viewClass = clazz;
   }

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
