/*
 * Returns MaterialTextView via ClassLookup.find, hiding the f0_2 result that the parent
 * constructor still computes first.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class MaterialTextViewClass extends AppCompatTextViewProbe {
   public final Class viewClass6 = ClassLookup.find("com.google.android.material.textview.MaterialTextView");

   @Override
   public final Class getViewClass() {
      return this.viewClass6;
   }
}
