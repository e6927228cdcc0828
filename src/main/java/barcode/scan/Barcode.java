/*
 * Holds one barcode record as a message: a value format code, raw and display strings, and a
 * boolean. A single default instance is built and passed to h0_2.m when the class loads. The
 * dispatcher q hands out that instance, seeds a MessageBuilder with it or makes fresh empty
 * instances. Getters read fields directly, except the value format, which is remapped into the
 * range 1 to 5.
 */
package barcode.scan;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import app.barcode.proto.MessageBuilder;

public final class Barcode extends h0_2 implements zzfn {
  private static final Barcode DEFAULT_INSTANCE = new Barcode();
  private int bitField;
  private boolean hidden;
  private int valueFormat;
  /**
   * Starts at 2, a value q never writes; q's fallback branch later stores 0 or 1, and method 1
   * returns whatever is held.
   */
  private byte memoizedIsInitialized = 2;
  private String rawValue;
  private String displayValue;

  static {
    h0_2.m(Barcode.class, DEFAULT_INSTANCE);
  }

  public Barcode() {
    // Strings start empty rather than null, so getRawValue and getDisplayValue return "" on a
    // fresh instance.
    this.rawValue = "";
    this.displayValue = "";
  }

  public static Barcode getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Dispatches the generated-message operation selected by method.
  @Override
  public final Object q(int method, h0_2 argument) {
    // Dispatch by method: 1 returns the memoized byte, 3 an x0_2 built from the default instance
    // and the descriptor array, 4 a new empty Barcode, 5 a MessageBuilder seeded with the default
    // instance, and 6 the default instance itself; 2 and every other value fall through, record
    // whether argument was null and return null.
    int op = method - 1;
    if (op != 0) {
      if (op != 2) {
        if (op != 3) {
          if (op != 4) {
            if (op != 5) {
              this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new MessageBuilder(DEFAULT_INSTANCE);
        }
        return new Barcode();
      }
      // The only non-string entry is the EnumVerifiers value-format verifier, passed to x0_2 along
      // with the rest.
      Object[] objects =
          new Object[] {
            "",
            "",
            "",
            EnumVerifiers.BARCODE_VALUE_FORMAT,
            "",
            ""
          };
      Barcode barcode = DEFAULT_INSTANCE;
      return new x0_2(barcode, "", objects);
    }
    return Byte.valueOf(this.memoizedIsInitialized);
  }

  public final String getDisplayValue() {
    return this.displayValue;
  }

  public final String getRawValue() {
    return this.rawValue;
  }

  public final int getValueFormatNumber() {
    int number;
    // Shifts each stored code 0 to 4 up by one, so a stored 2 yields 3; any other stored value,
    // such as 7 or -1, falls to 0.
    switch (this.valueFormat) {
      case 0:
        number = 1;
        break;
      case 1:
        number = 2;
        break;
      case 2:
        number = 3;
        break;
      case 3:
        number = 4;
        break;
      case 4:
        number = 5;
        break;
      default:
        number = 0;
        break;
    }
    // A 0 from the switch is reported as 1, so the result is always 1 to 5; a stored 0 and an
    // unknown 7 both give 1.
    return number == 0 ? 1 : number;
  }
}
