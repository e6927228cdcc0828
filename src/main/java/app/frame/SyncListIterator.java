/*
 * A bidirectional cursor over an ObservedList's current delegate, returned by the list's
 * listIterator methods. next and previous move the index first and then read the delegate at the
 * new position. This leaves the index on the element just returned. add, remove and set all act on
 * the delegate directly, so none of their changes reach the list's callback.
 */
package app.frame;

import java.util.ListIterator;

public final class SyncListIterator implements ListIterator {
    /**
     * Position of the current element; reads and edits use this position.
     */
    public int index;
    public final ObservedList list;

    public SyncListIterator(ObservedList observedList, int index) {
        this.list = observedList;
        this.index = index;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        // Inserts after the current element, and the new element then becomes current.
        this.list.delegate.add(++this.index, obj);
    }

    @Override // java.util.ListIterator
    public final boolean hasNext() {
        // Example: with a delegate of size 3, index 1 gives true and index 2 gives false.
        return this.index + 1 != this.list.delegate.size();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index - 1 >= 0;
    }

    @Override // java.util.ListIterator
    public final Object next() {
        return this.list.delegate.get(++this.index);
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index + 1;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        return this.list.delegate.get(--this.index);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override // java.util.ListIterator
    public final void remove() {
        // Removes the element at the current index and steps the cursor back.
        this.list.delegate.remove(this.index--);
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        // Replaces the current element in place without reporting either value.
        this.list.delegate.set(this.index, obj);
    }
}
