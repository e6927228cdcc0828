package support.collections;

public abstract class SparseMapConstants {
   /**
    * One shared instance, created when the class first loads.
    */
   public static final SparseArrayHolder EMPTY_SPARSE = new SparseArrayHolder(0);
}
