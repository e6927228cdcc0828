/*
 * Measures where a Drawable paints and turns that area, with a sampled color grid, into a
 * Skeleton. computeBounds recurses into layer, inset and container drawables, takes declared
 * bounds for clip and vector types, and otherwise replays the drawable onto one shared
 * RecordingCanvas and unions the bounds of its recorded operations; createDrawableInfo then
 * samples colors inside those bounds.
 */
package app.semantics2;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedStateListDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import app.bridge.ClassLookup;
import app.frame.ColorGrid;
import app.frame.SceneJsonMapper;
import app.snapshot.DrawableOptions;
import app.snapshot.Skeleton;
import comments.DrawOpCollector;

import java.util.Iterator;

public abstract class DrawableBounds {
   /**
    * Shared by all calls; computeBounds empties its ops after each replay so later calls see none
    * of the earlier operations.
    */
   public static final RecordingCanvas canvas = new RecordingCanvas();
   /**
    * Matched by exact class, so subclasses of these vector types are not matched and take the
    * replay path instead.
    */
   public static final Class animatedVectorDrawableClass = ClassLookup.find("android.graphics.drawable.AnimatedVectorDrawable");
   public static final Class vectorDrawableClass = ClassLookup.find("android.graphics.drawable.VectorDrawable");

   public static final Rect computeBounds(Drawable drawable) {
      Rect bounds = new Rect();
      if (drawable instanceof LayerDrawable) {
         LayerDrawable ld = (LayerDrawable)drawable;
         int numberOfLayers = ld.getNumberOfLayers();

         for(int i = 0; i < numberOfLayers; ++i) {
            if (ld.getId(i) != android.R.id.mask) {
               Drawable layer = ld.getDrawable(i);
               if (layer != null) {
                  // Rect.union skips empty rects and adopts the other rect when itself empty, so
                  // layers 0,0,10,10 and 5,5,20,20 give 0,0,20,20.
                  bounds.union(computeBounds(layer));
               }
            }
         }
      } else if (drawable instanceof InsetDrawable) {
         Drawable child = ((InsetDrawable)drawable).getDrawable();
         if (child != null) {
            bounds.union(computeBounds(child));
         }
      } else if (drawable instanceof DrawableContainer) {
         // Only the selected child counts; with none selected the result is an empty rect.
         Drawable current = ((DrawableContainer)drawable).getCurrent();
         if (current == null) {
            return bounds;
         }

         bounds.union(computeBounds(current));
      } else if (!(drawable instanceof ClipDrawable) && !drawable.getClass().equals(animatedVectorDrawableClass) && !drawable.getClass().equals(vectorDrawableClass)) {
         // draw into the recording canvas and collect the bounds of the recorded operations
         DrawOpCollector drawOpConsumer = new DrawOpCollector(3, bounds);
         RecordingCanvas canvas2 = canvas;
         // Restoring the saved state undoes any transform or clip the drawable leaves on the
         // shared canvas.
         int saveCount = canvas2.saveState();
         drawable.draw(canvas2);
         canvas2.restoreState(saveCount);
         Iterator iterator = canvas2.ops.iterator();

         while(iterator.hasNext()) {
            Skeleton cmd = (Skeleton)iterator.next();
            drawOpConsumer.invoke(cmd);
         }

         canvas2.ops.clear();
      } else {
         bounds.set(drawable.getBounds());
      }

      return bounds;
   }

   public static final Skeleton createDrawableInfo(Drawable drawable, DrawableOptions options) {
      Rect bounds = computeBounds(drawable);
      ColorGrid grid = DrawableUtils.toColorGrid(drawable, bounds);
      // Null when no sampled color passes alphaAbove21; the final Skeleton argument is true only
      // for a ColorDrawable whose grid colors are all fully opaque.
      return grid.anyMatch(SceneJsonMapper.alphaAbove21)
          ? new Skeleton(1, grid, 0, bounds, null, options, drawable instanceof ColorDrawable && allOpaque(grid.colors))
          : null;
   }

   private static boolean allOpaque(int[] colors) {
      // An empty array yields true; a single color with alpha 0x80 makes the result false.
      for (int c : colors) {
         if (Color.alpha(c) != 255) {
            return false;
         }
      }
      return true;
   }

   public static final boolean isNotAnimated(Drawable drawable) {
      // instanceof also catches subclasses of both animated types.
      return !(drawable instanceof AnimatedVectorDrawable) && !(drawable instanceof AnimatedStateListDrawable);
   }
}
