/*
 * Live Collection view of an ArrayMap's values: lookups go through indexOfValue and removals
 * through removeAt on the map, so changes show in both. add and addAll throw
 * UnsupportedOperationException. remove drops only the one entry at the index that indexOfValue
 * reports, even if several keys hold that value.
 */
package support.collections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapValues implements Collection {
    public final ArrayMap map;

    public MapValues(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        this.map.clear();
    }

    public final boolean contains(Object obj) {
        return this.map.indexOfValue(obj) >= 0;
    }

    /**
     * An empty collection returns true; otherwise each element costs one contains lookup, and the
     * first miss returns false.
     */
    public final boolean containsAll(Collection collection) {
        for (Object next : collection) {
            if (!contains(next)) {
                return false;
            }
        }
        return true;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        return new MapIterator(this.map, 1);
    }

    public final boolean remove(Object obj) {
        int index = this.map.indexOfValue(obj);
        if (index < 0) {
            return false;
        }
        this.map.removeAt(index);
        return true;
    }

    public final boolean removeAll(Collection collection) {
        int size = this.map.c;
        int i = 0;
        boolean modified = false;
        while (i < size) {
            if (collection.contains(this.map.valueAt(i))) {
                // After a removal, i and size both step back by one, so the same index is checked
                // again with one entry fewer; with 3 entries and a hit at 0, the next check is
                // index 0 of 2.
                this.map.removeAt(i);
                i--;
                size--;
                modified = true;
            }
            i++;
        }
        return modified;
    }

    public final boolean retainAll(Collection collection) {
        int size = this.map.c;
        int i = 0;
        boolean modified = false;
        while (i < size) {
            if (!collection.contains(this.map.valueAt(i))) {
                // Same step-back as removeAll, but this removes the values the collection lacks.
                this.map.removeAt(i);
                i--;
                size--;
                modified = true;
            }
            i++;
        }
        return modified;
    }

    public final int size() {
        return this.map.c;
    }

    public final Object[] toArray() {
        int size = this.map.c;
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = this.map.valueAt(i);
        }
        return objArr;
    }

    public final Object[] toArray(Object[] array) {
        int size = this.map.c;
        if (array.length < size) {
            // Mirrors MapKeySet's toArray: a too-small array is replaced, and on a longer one only
            // index size is nulled.
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = this.map.valueAt(i);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
}
