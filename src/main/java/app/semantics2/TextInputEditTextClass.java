/*
 * Maps this AppCompatEditTextClass subtype to Material's TextInputEditText, resolved by name
 * through ClassLookup.find per instance.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class TextInputEditTextClass extends AppCompatEditTextClass {
   public final Class viewClass = ClassLookup.find("com.google.android.material.textfield.TextInputEditText");

   @Override
   public final Class getViewClass() {
      return this.viewClass;
   }
}
