/*
 * Defines a message with a descriptor, a model region, a nested MetricsList, two floats, a name
 * and five ints, with non-zero defaults set in the constructor. Static setters write one field and
 * mark it in bitField. q answers numbered requests with the byte 1, a field table, a fresh
 * instance, a builder or the shared default.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class DetectorConfig extends h0_2 implements zzfn {
    private static final DetectorConfig DEFAULT_INSTANCE = new DetectorConfig();

    private Q0_2 descriptor;
    private S_2 modelRegion;
    private MetricsList detector;
    private float step;
    private float threshold;
    private String name;
    private int width;
    private int stride;
    private int minLevel;
    private int depth;
    private int maxResults;
    private int bitField;

    static {
        h0_2.m(DetectorConfig.class, DEFAULT_INSTANCE);
    }

    public DetectorConfig() {
        this.name = "";
        this.modelRegion = S_2.b;
        this.maxResults = 10;
        this.threshold = 0.5f;
        this.step = 0.05f;
        this.minLevel = 1;
        this.width = 320;
        this.depth = 4;
        this.stride = 2;
    }

    public static DetectorConfigBuilder newBuilder() {
        return (DetectorConfigBuilder) DEFAULT_INSTANCE.h();
    }

    public static void setDetector(DetectorConfig config, MetricsList detector) {
        config.detector = detector;
        // Bit 0x20 (32) marks detector as present; there is no null check, so a null detector is
        // stored and still marked.
        config.bitField |= 0x20;
    }

    public static void setModelRegion(DetectorConfig config, S_2 region) {
        // getClass throws NullPointerException on a null region before bitField or the field
        // changes, so a rejected call leaves the config untouched.
        region.getClass();
        config.bitField |= 2;
        config.modelRegion = region;
    }

    @Override
    public final Object q(int op, h0_2 unused) {
        // op is shifted down by one: op 1 gives the byte 1, op 3 the x0_2 table, op 4 a new
        // instance, op 5 a builder over the default, and op 6 the default; op 2 and any other
        // value give null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] mix = {"", "", "", "", "", "", "", "", "", "", "", ""};
                return new x0_2(DEFAULT_INSTANCE, "", mix);
            case 3:
                return new DetectorConfig();
            case 4:
                return new DetectorConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
