/*
 * Returns MaterialRadioButton, found by ClassLookup.find, instead of the class the
 * AppCompatRadioButtonProbe constructor still probes and stores.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class MaterialRadioButtonClass extends AppCompatRadioButtonProbe {
   public final Class viewClass3 = ClassLookup.find("com.google.android.material.radiobutton.MaterialRadioButton");

   @Override
   public final Class getViewClass() {
      return this.viewClass3;
   }
}
