/*
 * Maps this SwitchCompatClass subtype to Material's SwitchMaterial, resolved by name through
 * ClassLookup.find when each instance is built.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class SwitchMaterialClass extends SwitchCompatClass {
   public final Class viewClass = ClassLookup.find("com.google.android.material.switchmaterial.SwitchMaterial");

   @Override
   public final Class getViewClass() {
      return this.viewClass;
   }
}
