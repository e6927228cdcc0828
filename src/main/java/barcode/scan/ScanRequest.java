/*
 * Holds a scan request: a zzeo list of results, an int mode listed next to the SCAN_MODE verifier
 * in its descriptor, a label string and S_2 data. parseFrom is the entry point for raw bytes. It
 * hands the bytes, the registry and the default instance to h0_2.j, then casts the result back.
 * The descriptor also references BarcodeResult.class, and getResults exposes the results list.
 */
package barcode.scan;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.X_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import app.barcode.proto.MessageBuilder;

public final class ScanRequest extends h0_2 implements zzfn {
  private static final ScanRequest DEFAULT_INSTANCE = new ScanRequest();
  private int bitField;
  private zzeo results;
  private int mode;
  private String label;
  private S_2 data;
  private byte memoizedIsInitialized = 2;

  static {
    h0_2.m(ScanRequest.class, DEFAULT_INSTANCE);
  }

  /**
   * results starts as the shared w0_2.d object, label as an empty string and data as S_2.b.
   */
  public ScanRequest() {
    zzeo emptyList = w0_2.d;
    this.results = emptyList;
    this.label = "";
    this.data = S_2.b;
  }

  /**
   * The cast succeeds only if h0_2.j returns a ScanRequest (or null); any other type throws
   * ClassCastException.
   */
  public static ScanRequest parseFrom(byte[] bytes, X_2 registry) {
    return (ScanRequest)
        h0_2.j(DEFAULT_INSTANCE, bytes, registry);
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
              // Stores 0 for a null argument and 1 otherwise, which method 1 then returns.
              this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new MessageBuilder(DEFAULT_INSTANCE);
        }
        return new ScanRequest();
      }
      Object[] objects =
          new Object[] {
            "",
            "",
            BarcodeResult.class,
            "",
            EnumVerifiers.SCAN_MODE,
            "",
            ""
          };
      ScanRequest scanRequest = DEFAULT_INSTANCE;
      return new x0_2(scanRequest, "", objects);
    }
    return Byte.valueOf(this.memoizedIsInitialized);
  }

  /**
   * Returns the stored list object itself, not a copy, so callers share it with this message.
   */
  public final zzeo getResults() {
    return this.results;
  }
}
