/*
 * Defines a message with one Object payload and a bitField, whose q table names ImageInfo,
 * EmptyMessage and ScanSettings. It has no setters in this class and builds through
 * MessageBuilder.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ResultEnvelope extends h0_2 implements zzfn {
    private static final ResultEnvelope DEFAULT_INSTANCE;

    static {
        // The instance is built and registered with h0_2.m before it is stored in
        // DEFAULT_INSTANCE, so the final field is assigned exactly once inside the static block.
        ResultEnvelope e = new ResultEnvelope();
        h0_2.m(ResultEnvelope.class, e);
        DEFAULT_INSTANCE = e;
    }

    private Object payload;
    private int bitField = 0;

    public ResultEnvelope() {
    }

    @Override
    public final Object q(int op, h0_2 unused) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] mix = {"", "", ImageInfo.class, EmptyMessage.class, ScanSettings.class};
                return new x0_2(DEFAULT_INSTANCE, "", mix);
            case 3:
                return new ResultEnvelope();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
