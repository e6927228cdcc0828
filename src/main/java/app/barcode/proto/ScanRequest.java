/*
 * Defines a message that groups a ResultList, a DetectorConfig and a ScanOptions under one
 * bitField. setConfig and setOptions store the nested message and mark bits 1 and 2. metrics has
 * no setter in this class and stays null in new instances.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanRequest extends h0_2 implements zzfn {
    private static final ScanRequest DEFAULT_INSTANCE = new ScanRequest();

    static {
        h0_2.m(ScanRequest.class, DEFAULT_INSTANCE);
    }

    private ResultList metrics;
    private DetectorConfig config;
    private ScanOptions options;
    private int bitField;

    public ScanRequest() {
    }

    /**
     * The cast requires h() to yield a ScanRequestBuilder, the type q gives for op 5; any other
     * type throws ClassCastException.
     */
    public static ScanRequestBuilder newBuilder() {
        return (ScanRequestBuilder) DEFAULT_INSTANCE.h();
    }

    public static void setConfig(ScanRequest req, DetectorConfig config) {
        // There is no null check, so a null config is stored and still marked present by bit 1.
        req.config = config;
        req.bitField |= 1;
    }

    public static void setOptions(ScanRequest req, ScanOptions options) {
        req.options = options;
        req.bitField |= 2;
    }

    @Override
    public final Object q(int op, h0_2 unused) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] mix = {"", "", "", ""};
                return new x0_2(DEFAULT_INSTANCE, "", mix);
            case 3:
                return new ScanRequest();
            case 4:
                return new ScanRequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
