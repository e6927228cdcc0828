/*
 * Maps this ViewPagerClass subtype to android.widget.DayPickerViewPager, resolved by name through
 * ClassLookup.find per instance.
 */
package app.semantics2;

import app.bridge.ClassLookup;

public final class DayPickerViewPagerClass extends ViewPagerClass {
   public final Class viewClass12 = ClassLookup.find("android.widget.DayPickerViewPager");

   @Override
   public final Class getViewClass() {
      return this.viewClass12;
   }
}
