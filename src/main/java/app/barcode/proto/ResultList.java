/*
 * Defines a message with two lists, firstList and secondList, each starting as the shared w0_2.d.
 * Its q table pairs each list with ResultEnvelope.class. No method in this class adds to them, and
 * building goes through MessageBuilder.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ResultList extends h0_2 implements zzfn {
    private static final ResultList DEFAULT_INSTANCE = new ResultList();

    static {
        h0_2.m(ResultList.class, DEFAULT_INSTANCE);
    }

    private zzeo firstList;
    private zzeo secondList;

    public ResultList() {
        this.firstList = w0_2.d;
        this.secondList = w0_2.d;
    }

    @Override
    public final Object q(int op, h0_2 unused) {
        // As in the other messages, op is reduced by one, so op 3 gives the x0_2 table, op 4 a new
        // ResultList and op 6 the default; unlisted ops give null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] mix = {"", ResultEnvelope.class, "", ResultEnvelope.class};
                return new x0_2(DEFAULT_INSTANCE, "", mix);
            case 3:
                return new ResultList();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
