/*
 * Defines a message with name and text strings, two S_2 regions, four floats, a level and a
 * bitField. Setters for the two regions reject null and mark bits 2 and 8 respectively. All other
 * fields keep the values set at declaration or in the constructor.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanOptions extends h0_2 implements zzfn {
    private static final ScanOptions DEFAULT_INSTANCE = new ScanOptions();

    static {
        h0_2.m(ScanOptions.class, DEFAULT_INSTANCE);
    }

    /**
     * name gets its empty default at its declaration while text gets it in the constructor, so
     * both are non-null from the start.
     */
    private String name = "";
    private S_2 region;
    private S_2 fallbackRegion;
    private float scaleX;
    private float scaleY;
    private float minScore;
    private float maxScore;
    private int level;
    private int bitField;
    private String text;

    public ScanOptions() {
        this.region = S_2.b;
        this.text = "";
        this.fallbackRegion = S_2.b;
        this.scaleX = 0.25f;
        this.scaleY = 0.25f;
        this.minScore = 0.5f;
        this.maxScore = 0.85f;
        this.level = 1;
    }

    public static ScanOptionsBuilder newBuilder() {
        return (ScanOptionsBuilder) DEFAULT_INSTANCE.h();
    }

    public static void setRegion(ScanOptions opts, S_2 region) {
        // getClass throws NullPointerException on null before the bit or the field is written, so
        // a rejected call changes nothing.
        region.getClass();
        opts.bitField |= 2;
        opts.region = region;
    }

    public static void setFallbackRegion(ScanOptions opts, S_2 fallback) {
        fallback.getClass();
        // Bit 8 marks fallbackRegion and bit 2 marks region, so the two are tracked independently.
        opts.bitField |= 8;
        opts.fallbackRegion = fallback;
    }

    @Override
    public final Object q(int op, h0_2 unused) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] mix = {"", "", "", "", "", "", "", "", "", ""};
                return new x0_2(DEFAULT_INSTANCE, "", mix);
            case 3:
                return new ScanOptions();
            case 4:
                return new ScanOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
