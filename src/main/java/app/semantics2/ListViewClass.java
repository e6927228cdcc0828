/*
 * Reports ListView as the view class; not final, so list subtypes can override it.
 */
package app.semantics2;

import app.render.DecoratedViewRenderer;

import android.widget.ListView;

public class ListViewClass extends DecoratedViewRenderer {
   @Override
   public Class getViewClass() {
      return ListView.class;
   }
}
