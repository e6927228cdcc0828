/*
 * Maps this LinearLayoutCompatClass subtype to the AlertDialogLayout class that ClassLookup.find
 * resolves by name per instance.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class AlertDialogLayoutClass extends LinearLayoutCompatClass {
   public final Class viewClass = ClassLookup.find("androidx.appcompat.widget.AlertDialogLayout");

   @Override
   public final Class getViewClass() {
      return this.viewClass;
   }
}
