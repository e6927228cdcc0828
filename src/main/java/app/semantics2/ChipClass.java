/*
 * Maps this AppCompatCheckBoxClass subtype to the Material Chip class that ClassLookup.find
 * resolves by name.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class ChipClass extends AppCompatCheckBoxClass {
   public final Class viewClass = ClassLookup.find("com.google.android.material.chip.Chip");

   @Override
   public final Class getViewClass() {
      return this.viewClass;
   }
}
