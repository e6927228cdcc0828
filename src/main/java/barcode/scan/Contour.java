/*
 * Holds a named contour: a name string and a zzeo list of points, with a descriptor that
 * references ContourPoint.class. Unlike Barcode, it keeps no memoized initialization byte. As a
 * result, q always reports 1 for method 1, and its fallback branch stores nothing.
 */
package barcode.scan;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import app.barcode.proto.MessageBuilder;

public final class Contour extends h0_2 implements zzfn {
  private static final Contour DEFAULT_INSTANCE = new Contour();
  private int bitField;
  private zzeo points;
  private String name;

  static {
    h0_2.m(Contour.class, DEFAULT_INSTANCE);
  }

  /**
   * The name starts empty, and points starts as the shared w0_2.d list object.
   */
  public Contour() {
    this.name = "";
    this.points = w0_2.d;
  }

  // Dispatches the generated-message operation selected by method.
  @Override
  public final Object q(int method, h0_2 argument) {
    int op = method - 1;
    if (op != 0) {
      if (op != 2) {
        if (op != 3) {
          if (op != 4) {
            if (op != 5) {
              // With no memoized field, the fallback just returns null for method 2 and for any
              // unlisted method.
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new MessageBuilder(DEFAULT_INSTANCE);
        }
        return new Contour();
      }
      Object[] objects =
          new Object[] {
            "",
            "",
            "",
            ContourPoint.class
          };
      Contour contour = DEFAULT_INSTANCE;
      return new x0_2(contour, "", objects);
    }
    // Always 1, whatever has been set.
    return (byte) 1;
  }
}
