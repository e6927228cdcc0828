/*
 * Passes the list and a new RecordingListObserver to FrameList, and keeps the same list reference
 * itself.
 */
package app.semantics2;

import app.frame.FrameList;

import java.util.List;

public final class ViewClassListAdapter extends FrameList {

    public final List classes;

    public ViewClassListAdapter(List classes) {
        super(classes, new RecordingListObserver());
        this.classes = classes;
    }
}
