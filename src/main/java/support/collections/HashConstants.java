/*
 * Sets DEFAULT_INDEX to 0 and builds a FrameSignal with argument 0 at class load.
 */
package support.collections;

public abstract class HashConstants {
   public static final int DEFAULT_INDEX;

   static {
      DEFAULT_INDEX = 0;
      new FrameSignal(0);
   }
}
