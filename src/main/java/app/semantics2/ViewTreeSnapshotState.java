/*
 * Holds mutable state for capturing a view tree for one view host: an ordered entry map, a key
 * set, a reusable Point, and the mode, activity, time and latest snapshot.
 */
package app.semantics2;

import android.graphics.Point;
import app.snapshot.WindowSnapshot;
import com.google.firebase.messaging.ViewHost;

import java.util.HashSet;
import java.util.LinkedHashMap;

public final class ViewTreeSnapshotState {

    public final ViewHost viewHost;

    public final LinkedHashMap entries;

    public final HashSet keys;

    public final Point point;

    public int mode;

    public boolean active;

    public long lastTime;

    public WindowSnapshot snapshot;

    public ViewTreeSnapshotState(ViewHost viewHost) {
        this.viewHost = viewHost;
        this.entries = new LinkedHashMap();
        this.keys = new HashSet();
        this.point = new Point();
        // mode starts at 1. active, lastTime and snapshot keep their defaults of false, 0 and
        // null.
        this.mode = 1;
    }
}
