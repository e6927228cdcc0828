/*
 * Builder for BarcodeResult; BarcodeResult.q creates one from the default instance, and the
 * constructor only hands that message to d0_2.
 */
package barcode.scan;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeResultBuilder
    extends d0_2 implements zzfn {
  public BarcodeResultBuilder(h0_2 message) {
    super(message);
  }
}
