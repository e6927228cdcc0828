/*
 * Reports the platform Space view class for this TextureProbe subtype.
 */
package app.semantics2;

import app.render.TextureProbe;

import android.widget.Space;

public final class SpaceClass extends TextureProbe {
   @Override
   public final Class getViewClass() {
      return Space.class;
   }
}
