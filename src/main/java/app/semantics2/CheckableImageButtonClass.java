/*
 * Maps this AppCompatImageButtonClass subtype to Material's CheckableImageButton, looked up by
 * name through ClassLookup.find per instance.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class CheckableImageButtonClass extends AppCompatImageButtonClass {
   public final Class viewClass = ClassLookup.find("com.google.android.material.internal.CheckableImageButton");

   @Override
   public final Class getViewClass() {
      return this.viewClass;
   }
}
