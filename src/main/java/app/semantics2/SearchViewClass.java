/*
 * Maps this LinearLayoutCompatClass subtype to androidx SearchView, looked up by name through
 * ClassLookup.find per instance.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class SearchViewClass extends LinearLayoutCompatClass {
   public final Class viewClass = ClassLookup.find("androidx.appcompat.widget.SearchView");

   @Override
   public final Class getViewClass() {
      return this.viewClass;
   }
}
