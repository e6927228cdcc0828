/*
 * Base mapping to FrameLayout; many subclasses here override getViewClass with more specific
 * classes.
 */
package app.semantics2;

import app.render.DecoratedViewRenderer;

import android.widget.FrameLayout;

public class FrameLayoutClass extends DecoratedViewRenderer {
   @Override
   public Class getViewClass() {
      return FrameLayout.class;
   }
}
