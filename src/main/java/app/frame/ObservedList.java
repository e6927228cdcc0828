/*
 * A list that keeps none of its own elements and forwards every call to a swappable delegate
 * ArrayList. Methods that add elements report each added element through dispatchViewDetached.
 * Methods that remove elements report each removed element through dispatchViewAttached. Not every
 * change is reported: removeIf, replaceAll, sort and edits made through listIterator act on the
 * delegate silently.
 */
package app.frame;

import app.adapters.CallbackHub;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

public final class ObservedList extends ArrayList {
    /**
     * Receives one call per element added or removed through the reporting methods.
     */
    public final CallbackHub callback;
    /**
     * Public and reassigned from outside, so every method reads it fresh rather than caching it.
     */
    public ArrayList delegate;

    public ObservedList(ArrayList arrayList, CallbackHub callbackHub) {
        // The inherited storage stays empty, so any inherited method not overridden here would see
        // no elements rather than the delegate's.
        super(0);
        this.delegate = arrayList;
        this.callback = callbackHub;
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final boolean add(Object obj) {
        boolean add = this.delegate.add(obj);
        // Reported only after the delegate has accepted the element; the delegate's result is
        // returned unchanged.
        this.callback.dispatchViewDetached(obj);
        return add;
    }

    @Override // java.util.ArrayList, java.util.List
    public final void add(int index, Object obj) {
        this.delegate.add(index, obj);
        this.callback.dispatchViewDetached(obj);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean addAll(Collection collection) {
        // Going through add reports each element; the result is true for any non-empty collection.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            add(it.next());
        }
        return collection.size() > 0;
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final void clear() {
        // The snapshot keeps the removed elements available, so they can be reported in their
        // original order once the delegate is empty.
        ArrayList arrayList = new ArrayList(this.delegate);
        this.delegate.clear();
        for (int index = 0; index < arrayList.size(); index++) {
            this.callback.dispatchViewAttached(arrayList.get(index));
        }
    }

    @Override // java.util.ArrayList, java.lang.Object
    public final Object clone() {
        // Returns a copy of the delegate itself, not another ObservedList.
        return this.delegate.clone();
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean containsAll(Collection collection) {
        return this.delegate.containsAll(collection);
    }

    @Override // java.util.ArrayList
    public final void ensureCapacity(int minCapacity) {
        this.delegate.ensureCapacity(minCapacity);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final boolean equals(Object obj) {
        // Equality and the hash code are both those of the delegate, so two wrappers of equal
        // lists compare equal.
        return this.delegate.equals(obj);
    }

    @Override // java.util.ArrayList, java.lang.Iterable
    public final void forEach(Consumer consumer) {
        // Size is re-read on every pass, so the loop sees changes the consumer makes to the
        // delegate.
        for (int index = 0; index < this.delegate.size(); index++) {
            consumer.accept(this.delegate.get(index));
        }
    }

    @Override // java.util.ArrayList, java.util.List
    public final Object get(int index) {
        return this.delegate.get(index);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List, java.lang.Iterable
    public final Iterator iterator() {
        // Removals through this iterator go via remove(int) and are therefore reported.
        return new NodeIterator(this);
    }

    @Override // java.util.ArrayList
    public final ListIterator listIterator() {
        // Edits made through this iterator reach the delegate directly and are not reported.
        return new SyncListIterator(this, 0);
    }

    @Override // java.util.ArrayList
    public final Stream parallelStream() {
        return this.delegate.parallelStream();
    }

    @Override // java.util.ArrayList
    public final boolean removeIf(Predicate predicate) {
        boolean changed = false;
        // Walking from the end keeps unvisited indices stable. For example, on [a,b,c] with a
        // predicate matching a and c, index 2 drops c and index 0 drops a, leaving [b]. None of
        // these removals is reported.
        for (int size = this.delegate.size() - 1; size >= 0; size--) {
            if (predicate.test(this.delegate.get(size))) {
                this.delegate.remove(size);
                changed = true;
            }
        }
        return changed;
    }

    @Override // java.util.ArrayList
    public final void replaceAll(UnaryOperator unaryOperator) {
        // Replacements are written straight into the delegate without reporting the old or new
        // values.
        for (int index = 0; index < this.delegate.size(); index++) {
            ArrayList arrayList = this.delegate;
            arrayList.set(index, unaryOperator.apply(arrayList.get(index)));
        }
    }

    @Override // java.util.ArrayList
    public final void sort(Comparator comparator) {
        Collections.sort(this.delegate, comparator);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        return this.delegate.indexOf(obj);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final int lastIndexOf(Object obj) {
        return this.delegate.lastIndexOf(obj);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean remove(Object obj) {
        // Only the first matching element is removed, and it is reported only when a removal
        // actually happened.
        if (this.delegate.remove(obj)) {
            this.callback.dispatchViewAttached(obj);
            return true;
        }
        return false;
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int index) {
        return new SyncListIterator(this, index);
    }

    @Override // java.util.ArrayList, java.util.List
    public final Object remove(int index) {
        Object remove = this.delegate.remove(index);
        this.callback.dispatchViewAttached(remove);
        return remove;
    }

    @Override // java.util.ArrayList
    public final Spliterator spliterator() {
        return this.delegate.spliterator();
    }

    @Override // java.util.ArrayList
    public final Stream stream() {
        return this.delegate.stream();
    }

    @Override // java.util.ArrayList
    public final void trimToSize() {
        this.delegate.trimToSize();
    }

    @Override // java.util.ArrayList, java.util.List
    public final Object set(int index, Object obj) {
        // The outgoing element is reported first, then the incoming one.
        Object previous = this.delegate.set(index, obj);
        this.callback.dispatchViewAttached(previous);
        this.callback.dispatchViewDetached(obj);
        return previous;
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.delegate.size();
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final Object[] toArray() {
        return this.delegate.toArray();
    }

    @Override // java.util.ArrayList, java.lang.Object
    public final String toString() {
        return this.delegate.toString();
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final Object[] toArray(Object[] array) {
        return this.delegate.toArray(array);
    }

    @Override // java.util.ArrayList, java.util.List
    public final boolean addAll(int index, Collection collection) {
        // Inserting the reversed copy at one fixed index restores the original order. For example,
        // adding [x,y] at index 1 of [a,b] inserts y to give [a,y,b], then x to give [a,x,y,b].
        ArrayList arrayList = new ArrayList(collection);
        Collections.reverse(arrayList);
        boolean changed = false;
        for (int i = 0; i < arrayList.size(); i++) {
            add(index, arrayList.get(i));
        }
        // The result is true exactly when the collection was non-empty.
        return arrayList.size() > 0 ? true : changed;
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final List subList(int fromIndex, int toIndex) {
        // Returns a detached copy, so changes to the result never reach the delegate.
        ArrayList arrayList = new ArrayList(toIndex - fromIndex);
        while (fromIndex < toIndex) {
            arrayList.add(this.delegate.get(fromIndex));
            fromIndex++;
        }
        return arrayList;
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean retainAll(Collection collection) {
        boolean changed = false;
        // Uses the delegate's own iterator removal and then reports each dropped element.
        Iterator it = this.delegate.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!collection.contains(next)) {
                it.remove();
                this.callback.dispatchViewAttached(next);
                changed = true;
            }
        }
        return changed;
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean removeAll(Collection collection) {
        boolean changed = false;
        for (Object obj : collection) {
            // The delegate removes without reporting, so each removed element is reported once
            // here.
            if (this.delegate.remove(obj)) {
                this.callback.dispatchViewAttached(obj);
                changed = true;
            }
        }
        return changed;
    }

    @Override // java.util.ArrayList
    public final void removeRange(int fromIndex, int toIndex) {
        // each removal shifts the rest down, so the same index is removed repeatedly
        for (int i = fromIndex; i < toIndex; i++) {
            remove(fromIndex);
        }
    }
}
