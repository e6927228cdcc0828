/*
 * Narrows ImageViewClass to AppCompatImageView, resolved by name through ClassLookup.find;
 * subclasses may override getViewClass again.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public class AppCompatImageViewClass extends ImageViewClass {
   public final Class viewClass2 = ClassLookup.find("androidx.appcompat.widget.AppCompatImageView");

   @Override
   public Class getViewClass() {
      return this.viewClass2;
   }
}
