/*
 * Reports Spinner as the view class; AppCompatTClassProbe overrides it with its own probed class.
 */
package app.semantics2;

import app.render.DecoratedViewRenderer;

import android.widget.Spinner;

public class SpinnerClass extends DecoratedViewRenderer {
   @Override
   public Class getViewClass() {
      return Spinner.class;
   }
}
