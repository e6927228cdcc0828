/*
 * Builds lookup tables that turn Region.Op and Paint.Align constants into small case numbers,
 * indexed by each constant's ordinal, for switch statements.
 */
package app.semantics2;

import android.graphics.Paint;
import android.graphics.Region;

public abstract class GraphicsSwitchMaps {
    public static final int[] $SwitchMap$android$graphics$Region$Op;
    public static final int[] $SwitchMap$android$graphics$Paint$Align;

    static {
        // The table is sized to the runtime enum, so unlisted constants such as UNION keep 0.
        int[] opMap = new int[Region.Op.values().length];
        try {
            // Each entry sits in its own try block. A constant missing from the runtime enum skips
            // only that entry instead of failing class initialisation.
            opMap[Region.Op.INTERSECT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            opMap[Region.Op.DIFFERENCE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$android$graphics$Region$Op = opMap;
        int[] alignMap = new int[Paint.Align.values().length];
        try {
            alignMap[Paint.Align.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // For Paint.Align.CENTER, alignMap[CENTER.ordinal()] becomes 2, which selects the
            // second case.
            alignMap[Paint.Align.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            alignMap[Paint.Align.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$android$graphics$Paint$Align = alignMap;
    }
}
