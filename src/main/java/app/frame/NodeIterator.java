/*
 * Iterates in one of two modes, chosen by the constructor. Mode 0 walks an ObservedList's current
 * delegate forwards from index 0. Its remove goes through ObservedList.remove(int), so removals
 * are reported to the list's callback. Mode 1 walks an OutputStack backwards from its size. Its
 * next returns null instead of throwing once exhausted, and its remove also drops the node from
 * stack.a. In both modes, cursor is an index into the source, and each mode moves it in its own
 * direction.
 */
package app.frame;

import java.util.ArrayList;
import java.util.Iterator;

import org.simpleframework.xml.stream.OutputNode;
import org.simpleframework.xml.stream.OutputStack;

public final class NodeIterator implements Iterator {
    // 0: walks an ObservedList forwards, 1: walks an OutputStack backwards
    public final int mode;
    public final ArrayList source;
    public int cursor;

    public NodeIterator(ObservedList observedList) {
        this.mode = 0;
        this.source = observedList;
        this.cursor = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Size is read from the delegate on each call, so a swapped delegate is seen at
                // once.
                return this.cursor != ((ObservedList) this.source).delegate.size();
            default:
                return this.cursor > 0;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                // No bounds check here; calling past the end lets ArrayList.get throw
                // IndexOutOfBoundsException.
                int current = this.cursor;
                this.cursor = current + 1;
                return ((ObservedList) this.source).delegate.get(current);
            default:
                OutputStack stack = (OutputStack) this.source;
                if (hasNext()) {
                    // Example: a stack of size 3 starts with cursor 3, so the first next returns
                    // index 2 and leaves cursor at 2.
                    int previous = this.cursor - 1;
                    this.cursor = previous;
                    return (OutputNode) stack.get(previous);
                }
                return null;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                // After next returned index 0, cursor is 1; it steps back to 0 and that element is
                // removed.
                int previous = this.cursor - 1;
                this.cursor = previous;
                ((ObservedList) this.source).remove(previous);
                return;
            default:
                OutputStack stack = (OutputStack) this.source;
                // In this mode cursor already equals the index of the node last returned by next.
                int current = this.cursor;
                OutputNode outputNode = (OutputNode) stack.remove(current);
                if (outputNode != null) {
                    stack.a.remove(outputNode);
                    return;
                }
                return;
        }
    }

    public NodeIterator(OutputStack stack) {
        this.mode = 1;
        this.source = stack;
        this.cursor = stack.size();
    }
}
