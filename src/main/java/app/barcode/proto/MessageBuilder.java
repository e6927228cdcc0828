/*
 * Generic d0_2 builder that EmptyMessage, ImageInfo, ResultEnvelope, ResultList and ScanSettings
 * return from q for op 5.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class MessageBuilder extends d0_2 implements zzfn {
    public MessageBuilder(h0_2 builder) {
        super(builder);
    }
}
