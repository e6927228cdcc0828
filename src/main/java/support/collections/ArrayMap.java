/*
 * Full java.util.Map on top of SimpleArrayMap storage, adding the collection views and the bulk
 * helpers that those views call. entrySet, keySet and values each build their view on the first
 * call and cache it in a field, so later calls return the same object. The field c is the live
 * entry count that the bulk helpers compare before and after a change.
 */
package support.collections;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.F0_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends SimpleArrayMap implements Map {
   public F0_2 entrySetCache;
   public MapKeySet keySetCache;
   public MapValues valuesCache;

   public final Set entrySet() {
      F0_2 entrySet = this.entrySetCache;

      if (entrySet == null) {
         entrySet = new F0_2(2, this);
         this.entrySetCache = entrySet;
      }

      return entrySet;
   }

   public final boolean containsAllKeys(Collection collection) {
      Iterator iterator = collection.iterator();

      // Returns false at the first key not in the map; an empty collection returns true.
      do {
         if (!iterator.hasNext()) {
            return true;
         }
      } while(super.containsKey(iterator.next()));

      return false;
   }

   public final boolean removeAllKeys(Collection collection) {
      int size = this.c;

      for (Object next : collection) {
         super.remove(next);
      }

      // True only if the count changed, so keys absent from the map or repeated in the collection
      // add nothing.
      return size != this.c;

   }

   public final Set keySet() {
      MapKeySet keySet = this.keySetCache;

      if (keySet == null) {
         keySet = new MapKeySet(this);
         this.keySetCache = keySet;
      }

      return keySet;
   }

   public final void putAll(Map map) {
      int size = this.c;
      // Capacity grows once, to the current count plus the incoming size; duplicate keys just
      // overwrite and leave the spare room unused.
      this.ensureCapacity(map.size() + size);
      Iterator iterator = map.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         this.put(entry.getKey(), entry.getValue());
      }

   }

   public final Collection values() {
      MapValues values = this.valuesCache;

      if (values == null) {
         values = new MapValues(this);
         this.valuesCache = values;
      }

      return values;
   }

   public ArrayMap() {
      super(0);
   }

   public ArrayMap(SimpleArrayMap map) {
      super(0);
      int i = 0;
      int size = map.c;
      this.ensureCapacity(this.c + size);
      if (this.c == 0) {
         // Still empty: copy the backing arrays directly.
         if (size > 0) {
            // a receives size elements while b receives size << 1, so 3 entries copy 3 and 6
            // elements.
            kotlin.collections.l_2.Y(0, 0, size, map.a, this.a);
            kotlin.collections.l_2.Z(0, 0, size << 1, map.b, this.b);
            this.c = size;
         }
      } else {
         for (; i < size; i++) {
            this.put(map.keyAt(i), map.valueAt(i));
         }
      }

   }

   public ArrayMap(int capacity) {
      super(capacity);
   }
}
