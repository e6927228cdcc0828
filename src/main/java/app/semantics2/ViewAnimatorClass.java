/*
 * Reports ViewAnimator as the view class; not final, so further subtypes can override it.
 */
package app.semantics2;

import android.widget.ViewAnimator;

public class ViewAnimatorClass extends FrameLayoutClass {
   @Override
   public Class getViewClass() {
      return ViewAnimator.class;
   }
}
