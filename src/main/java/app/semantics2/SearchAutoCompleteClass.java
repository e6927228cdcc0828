/*
 * Returns SearchView$SearchAutoComplete from ClassLookup.find, overriding the q_2 class that the
 * AppCompatSearchProbe constructor still probes first.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class SearchAutoCompleteClass extends AppCompatSearchProbe {
   public final Class viewClass9 = ClassLookup.find("androidx.appcompat.widget.SearchView$SearchAutoComplete");

   @Override
   public final Class getViewClass() {
      return this.viewClass9;
   }
}
