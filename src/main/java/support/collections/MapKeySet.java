/*
 * Live Set view of an ArrayMap's keys: lookups, removals and clear go straight to the map, so
 * changes show in both. add and addAll throw UnsupportedOperationException. equals and hashCode
 * follow the Set contract: two sets are equal when their sizes match and every key of the other
 * set is present. The hash is the sum of the key hashes, with null counted as 0.
 */
package support.collections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final ArrayMap map;

    public MapKeySet(ArrayMap arrayMap) {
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
        return this.map.containsKey(obj);
    }

    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            // A NullPointerException or ClassCastException raised while checking the other set's
            // elements makes the result false instead of propagating.
            try {
                if (this.map.c == set.size() && this.map.containsAllKeys(set)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException ignored) {
            }
        }
        return false;
    }

    public final int hashCode() {
        int index = this.map.c - 1;
        int hash = 0;
        while (index >= 0) {
            Object key = this.map.keyAt(index);
            hash += key == null ? 0 : key.hashCode();
            index--;
        }
        return hash;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        return new MapIterator(this.map, 0);
    }

    public final boolean remove(Object obj) {
        int index = this.map.indexOfKey(obj);
        if (index < 0) {
            return false;
        }
        this.map.removeAt(index);
        return true;
    }

    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    public final boolean retainAll(Collection collection) {
        int size = this.map.c;
        // Walks from the last index down, so a removal at i never comes before an index still to
        // be checked; the result compares the count before and after.
        for (int i = size - 1; i >= 0; i--) {
            if (!collection.contains(this.map.keyAt(i))) {
                this.map.removeAt(i);
            }
        }
        return size != this.map.c;
    }

    public final int size() {
        return this.map.c;
    }

    public final Object[] toArray() {
        int size = this.map.c;
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = this.map.keyAt(i);
        }
        return objArr;
    }

    public final Object[] toArray(Object[] array) {
        int size = this.map.c;
        if (array.length < size) {
            // A too-small array is replaced by a new one of the same component type and exact
            // size.
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = this.map.keyAt(i);
        }
        if (array.length > size) {
            // When the array is longer, only the slot right after the last key is nulled: 2 keys
            // in a length-5 array null index 2 and leave 3 and 4 untouched.
            array[size] = null;
        }
        return array;
    }
}
