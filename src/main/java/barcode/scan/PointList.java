/*
 * Holds a single zzeo list of points, with Point2.class in its descriptor array; BarcodeResult has
 * a PointList field. With no bitField or memoized byte, q answers 1 for method 1, and its fallback
 * returns null.
 */
package barcode.scan;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import app.barcode.proto.MessageBuilder;

public final class PointList extends h0_2 implements zzfn {
  private static final PointList DEFAULT_INSTANCE = new PointList();
  private zzeo points;

  static {
    h0_2.m(PointList.class, DEFAULT_INSTANCE);
  }

  public PointList() {
    // Starts as the shared w0_2.d object, the same one the other messages here use for their
    // lists.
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
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new MessageBuilder(DEFAULT_INSTANCE);
        }
        return new PointList();
      }
      Object[] objects =
          new Object[] {
            "",
            Point2.class
          };
      PointList pointList = DEFAULT_INSTANCE;
      return new x0_2(pointList, "", objects);
    }
    // Always 1, since nothing here records initialization state.
    return (byte) 1;
  }
}
