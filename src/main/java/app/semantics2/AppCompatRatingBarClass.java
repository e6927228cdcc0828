/*
 * Maps this RatingBarMapper subtype to AppCompatRatingBar, found by name through ClassLookup.find
 * when each instance is built.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class AppCompatRatingBarClass extends RatingBarMapper {
   public final Class viewClass7 = ClassLookup.find("androidx.appcompat.widget.AppCompatRatingBar");

   @Override
   public final Class getViewClass() {
      return this.viewClass7;
   }
}
