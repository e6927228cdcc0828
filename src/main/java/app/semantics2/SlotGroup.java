/*
 * Records a group index, an optional split strategy and a child list that starts empty and is
 * mutable.
 */
package app.semantics2;

import android.graphics.RectF;

import java.util.ArrayList;

public final class SlotGroup {

    public final int groupIndex;

    /**
     * Boxed, so it may be null.
     */
    public final Integer splitFormationStrategy;

    public final ArrayList children;

    public SlotGroup(int groupIndex, RectF orientation, Integer splitFormationStrategy) {
        this.groupIndex = groupIndex;
        this.splitFormationStrategy = splitFormationStrategy;
        this.children = new ArrayList();
    }
}
