/*
 * Defines a message holding two float lists, xs and ys, plus rows, cols, width and height. Static
 * helpers set rows and cols, marking bits 1 and 2 of bitField, and append to either list. No
 * method in this class writes width or height.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzem;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class GeometryMetrics extends h0_2 implements zzfn {
    private static final GeometryMetrics DEFAULT_INSTANCE = new GeometryMetrics();

    static {
        h0_2.m(GeometryMetrics.class, DEFAULT_INSTANCE);
    }

    private zzem xs;
    private zzem ys;
    private int rows;
    private int cols;
    private int width;
    private int height;
    private int bitField;

    public GeometryMetrics() {
        this.xs = c0_2.d;
        this.ys = c0_2.d;
    }

    public static GeometryMetricsBuilder newBuilder() {
        return (GeometryMetricsBuilder) DEFAULT_INSTANCE.h();
    }

    public static void setCols(GeometryMetrics g, int cols) {
        g.bitField |= 2;
        g.cols = cols;
    }

    /**
     * Before appending, a list whose f() is false is replaced by n(newCap), with newCap 10 when
     * the list is empty and double the size otherwise: size 0 gives 10, and size 10 gives 20.
     */
    public static void addX(GeometryMetrics g, float val) {
        zzem list = g.xs;
        if (!list.f()) {
            int size = list.size();
            int newCap = size == 0 ? 10 : size + size;
            g.xs = list.n(newCap);
        }
        // Appends through g.xs rather than the local list, because the field may have just been
        // replaced.
        g.xs.z0(val);
    }

    /**
     * Uses the same growth rule as addX, applied to ys.
     */
    public static void addY(GeometryMetrics g, float val) {
        zzem list = g.ys;
        if (!list.f()) {
            int size = list.size();
            int newCap = size == 0 ? 10 : size + size;
            g.ys = list.n(newCap);
        }
        g.ys.z0(val);
    }

    /**
     * Bit 1 marks rows as set; setCols uses bit 2.
     */
    public static void setRows(GeometryMetrics g, int rows) {
        g.bitField |= 1;
        g.rows = rows;
    }

    @Override
    public final Object q(int op, h0_2 unused) {
        switch (op - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] mix = {"", "", "", "", "", "", ""};
                return new x0_2(DEFAULT_INSTANCE, "", mix);
            }
            case 3: return new GeometryMetrics();
            case 4: return new GeometryMetricsBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
