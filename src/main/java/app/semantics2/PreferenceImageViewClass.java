/*
 * Returns androidx PreferenceImageView from ClassLookup.find, overriding the AppCompatImageView
 * class, whose inherited lookup still runs.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class PreferenceImageViewClass extends AppCompatImageViewClass {
   public final Class viewClass10 = ClassLookup.find("androidx.preference.internal.PreferenceImageView");

   @Override
   public final Class getViewClass() {
      return this.viewClass10;
   }
}
