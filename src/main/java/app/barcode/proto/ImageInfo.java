/*
 * Defines a message with no fields, like EmptyMessage: q returns the byte 1 for op 1, an x0_2
 * table with a null array for op 3, a fresh instance for op 4, a MessageBuilder for op 5 and the
 * shared default for op 6.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ImageInfo extends h0_2 implements zzfn {
    private static final ImageInfo DEFAULT_INSTANCE = new ImageInfo();

    static {
        h0_2.m(ImageInfo.class, DEFAULT_INSTANCE);
    }

    public ImageInfo() {
    }

    @Override
    public final Object q(int op, h0_2 unused) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new x0_2(DEFAULT_INSTANCE, "", null);
            case 3:
                return new ImageInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
