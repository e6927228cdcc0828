/*
 * Sets INDEX_DEFAULT to 0 and builds an IndexHolder with argument 0 at class load.
 */
package support.collections;

public abstract class IndexConstants {
   public static final int INDEX_DEFAULT;

   static {
      INDEX_DEFAULT = 0;
      new IndexHolder(0);
   }
}
