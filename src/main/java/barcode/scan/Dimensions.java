/*
 * Holds a width and height pair as a message, with bits 0 and 1 of bitField recording which of the
 * two has been set. Values are written only through the static setWidth and setHeight, which take
 * the target instance, and are read back through plain getters. newBuilder reaches a
 * DimensionsBuilder through the default instance. BarcodeResult.setItem places Dimensions into its
 * items list.
 */
package barcode.scan;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class Dimensions extends h0_2 implements zzfn {
  private static final Dimensions DEFAULT_INSTANCE;
  private int bitField;
  private int width;
  private int height;
  private byte memoizedIsInitialized = 2;

  static {
    Dimensions Dimensions = new Dimensions();
    DEFAULT_INSTANCE = Dimensions;
    h0_2.m(Dimensions.class, Dimensions);
  }

  public Dimensions() {
  }

  /**
   * The cast holds only when h() returns a DimensionsBuilder, the type q creates for method 5.
   */
  public static DimensionsBuilder newBuilder() {
    return (DimensionsBuilder)
        DEFAULT_INSTANCE.h();
  }

  public static void setWidth(
      Dimensions Dimensions, int value) {
    // Marks width as set with mask 1 before storing it; a value of 0 still sets the bit.
    Dimensions.bitField |= 1;
    Dimensions.width = value;
  }

  public static void setHeight(
      Dimensions Dimensions, int value) {
    // Mask 2 for height; after both setters bitField is 3, whatever the values.
    Dimensions.bitField |= 2;
    Dimensions.height = value;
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
              // Stores 0 for a null argument and 1 otherwise; method 1 returns this byte
              // afterwards.
              this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new DimensionsBuilder(DEFAULT_INSTANCE);
        }
        return new Dimensions();
      }
      Object[] objects =
          new Object[] {
            "",
            "",
            ""
          };
      Dimensions Dimensions = DEFAULT_INSTANCE;
      return new x0_2(Dimensions, "", objects);
    }
    return Byte.valueOf(this.memoizedIsInitialized);
  }

  /**
   * Returns 0 when width was never set, the same as after setWidth with 0.
   */
  public final int getWidth() {
    return this.width;
  }

  public final int getHeight() {
    return this.height;
  }
}
