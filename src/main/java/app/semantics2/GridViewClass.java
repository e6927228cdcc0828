/*
 * Reports GridView as the view class for this final DecoratedViewRenderer subtype.
 */
package app.semantics2;

import app.render.DecoratedViewRenderer;

import android.widget.GridView;

public final class GridViewClass extends DecoratedViewRenderer {
   @Override
   public final Class getViewClass() {
      return GridView.class;
   }
}
