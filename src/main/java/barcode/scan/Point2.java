/*
 * Holds a point made of an int x and an S_2 y; PointList's descriptor references this class. Its q
 * keeps no memoized byte: method 1 always yields 1, and the fallback returns null with no side
 * effects. Method 5 builds an app.barcode.proto.MessageBuilder from the default instance.
 */
package barcode.scan;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class Point2 extends h0_2 implements zzfn {
  private static final Point2 DEFAULT_INSTANCE = new Point2();
  private int bitField;
  private int x;
  private S_2 y;

  static {
    h0_2.m(Point2.class, DEFAULT_INSTANCE);
  }

  public Point2() {
    // y starts as S_2.b, and x keeps Java's default of 0.
    this.y = S_2.b;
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
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new app.barcode.proto.MessageBuilder(DEFAULT_INSTANCE);
        }
        return new Point2();
      }
      Object[] objects =
          new Object[] {
            "",
            "",
            ""
          };
      Point2 Point2 = DEFAULT_INSTANCE;
      return new x0_2(Point2, "", objects);
    }
    // Reports 1 unconditionally.
    return (byte) 1;
  }
}
