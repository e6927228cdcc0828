/*
 * Holds one shared EmptyArrayMap, created once with argument 0.
 */
package support.collections;

public abstract class EmptyMaps {
   public static final EmptyArrayMap EMPTY = new EmptyArrayMap(0);
}
