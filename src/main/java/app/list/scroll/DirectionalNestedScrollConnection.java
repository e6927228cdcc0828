/*
 * Nested-scroll connection that lets leftover scroll and fling pass through only on the axes
 * enabled at construction. The other axes are reported as zero. Pre-stage calls return zero, so
 * the child always handles motion first.
 */
package app.list.scroll;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import app.bridge.ClassLookup;
import app.geometry.TextRangeUtils;
import app.mlkit.ScaffoldComposables;
import app.ui.scale.LongResult;

import kotlin.coroutines.Continuation;

public final class DirectionalNestedScrollConnection implements NestedScrollConnection {
    public final boolean horizontal;
    public final boolean vertical;

    public DirectionalNestedScrollConnection(boolean horizontal, boolean vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final Object E0(long available, Continuation continuation) {
        return new LongResult(0L);
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final Object F(long consumed, long available, Continuation continuation) {
        long velocity = ClassLookup.packFloats(this.horizontal ? LongResult.xOf(available) : 0.0f, this.vertical ? LongResult.yOf(available) : 0.0f);
        return new LongResult(velocity);
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long X0(long consumed, long available, int source) {
        // Leftover scroll is taken only for sources that ScaffoldComposables.matches pairs with 2.
        // Every other source gets zero.
        if (!ScaffoldComposables.matches(source, 2)) {
            return 0L;
        }
        return com.google.common.util.concurrent.a_2.h(this.horizontal ? TextRangeUtils.xOf(available) : 0.0f, this.vertical ? TextRangeUtils.yOf(available) : 0.0f);
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long f0(int source, long available) {
        return 0L;
    }
}
