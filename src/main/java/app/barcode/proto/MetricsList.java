/*
 * Defines a message that wraps one list of GeometryMetrics items, which starts as the shared
 * w0_2.d. addItem grows the list when needed and then appends. q names GeometryMetrics.class in
 * its x0_2 table.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class MetricsList extends h0_2 implements zzfn {
    private static final MetricsList DEFAULT_INSTANCE = new MetricsList();

    static {
        h0_2.m(MetricsList.class, DEFAULT_INSTANCE);
    }

    private zzeo items;

    public MetricsList() {
        this.items = w0_2.d;
    }

    public static MetricsListBuilder newBuilder() {
        return (MetricsListBuilder) DEFAULT_INSTANCE.h();
    }

    public static void addItem(MetricsList list, GeometryMetrics item) {
        zzeo items = list.items;
        // When f() is false, the list is swapped for n(newCap), with 10 slots if empty and twice
        // the size otherwise, so a list of 5 items becomes one of capacity 10 before the sixth is
        // added.
        if (!items.f()) {
            int size = items.size();
            int newCap = size == 0 ? 10 : size + size;
            list.items = items.n(newCap);
        }
        // Appends through list.items rather than the local, because the field may have just been
        // replaced.
        list.items.add(item);
    }

    @Override
    public final Object q(int op, h0_2 unused) {
        switch (op - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] mix = {"", GeometryMetrics.class};
                return new x0_2(DEFAULT_INSTANCE, "", mix);
            }
            case 3: return new MetricsList();
            case 4: return new MetricsListBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
