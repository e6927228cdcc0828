/*
 * Holds a name string and a content string as a message. BarcodeResult keeps one in its
 * displayValue field and returns it from getSmsOrDefault. Both strings start empty. The shared
 * default instance, registered at class load, is what getDefaultInstance and q's method 6 return.
 * q follows Barcode's method numbering and memoizes the fallback's null check.
 */
package barcode.scan;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import app.barcode.proto.MessageBuilder;

public final class Label extends h0_2 implements zzfn {
  private static final Label DEFAULT_INSTANCE = new Label();
  private int bitField;
  private byte memoizedIsInitialized = 2;
  private String name;
  private String content;

  static {
    h0_2.m(Label.class, DEFAULT_INSTANCE);
  }

  /**
   * Empty strings rather than null, so getName and getContent return "" on a fresh instance.
   */
  public Label() {
    this.name = "";
    this.content = "";
  }

  public static Label getDefaultInstance() {
    return DEFAULT_INSTANCE;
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
              // Records 0 for a null argument and 1 otherwise; method 1 reads this back.
              this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new MessageBuilder(DEFAULT_INSTANCE);
        }
        return new Label();
      }
      Object[] objects =
          new Object[] {
            "",
            "",
            ""
          };
      // The x0_2 pairs the default instance with the three-entry descriptor array.
      Label label = DEFAULT_INSTANCE;
      return new x0_2(label, "", objects);
    }
    return Byte.valueOf(this.memoizedIsInitialized);
  }

  public final String getName() {
    return this.name;
  }

  public final String getContent() {
    return this.content;
  }
}
