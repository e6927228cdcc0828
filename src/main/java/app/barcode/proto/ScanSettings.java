/*
 * Defines a message with a rect, an S_2 color, an int mode, a float ratio and a boolean flag,
 * tracked by bitField. Only color, mode, ratio and flag get starting values, while rect stays
 * null. It has no setters in this class and builds through MessageBuilder.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanSettings extends h0_2 implements zzfn {
    private static final ScanSettings DEFAULT_INSTANCE = new ScanSettings();

    static {
        h0_2.m(ScanSettings.class, DEFAULT_INSTANCE);
    }

    private Q0_2 rect;
    private S_2 color;
    private int mode;
    private float ratio;
    private int bitField;
    private boolean flag;

    public ScanSettings() {
        this.color = S_2.b;
        this.mode = 1;
        this.ratio = 0.75f;
        this.flag = true;
    }

    @Override
    public final Object q(int op, h0_2 unused) {
        // op 3 gives an x0_2 table over a six-entry array, and op 2 and any unlisted op give null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] mix = {"", "", "", "", "", ""};
                return new x0_2(DEFAULT_INSTANCE, "", mix);
            case 3:
                return new ScanSettings();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
