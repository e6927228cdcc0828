/*
 * Static setup of an empty float table. idealSize(0) is (0 - 1) / 7 + 0 = 0 under integer
 * division, so capacity stays 0 and no array is allocated. The end marker therefore lands in byte
 * 0 of the shared ArrayUtils.EMPTY_HASHES.
 */
package support.collections;

public abstract class FloatBitSet {
    public static final float[] EMPTY_FLOATS;

    static {
        long[] bitset = ArrayUtils.EMPTY_HASHES;
        int n = ArrayUtils.idealSize(0);
        int capacity = 0;
        if (n > 0) {
            capacity = Math.max(7, ArrayUtils.highestOneBit(n));
        }
        if (capacity != 0) {
            // With capacity 7 this would be (22 & ~7) >> 3 = 2 longs.
            bitset = new long[(capacity + 15 & ~7) >> 3];
            kotlin.collections.l_2.h0(bitset);
        }
        // Mark the slot just past the capacity as the end sentinel.
        int index = capacity >> 3;
        int shift = (capacity & 7) << 3;
        long value = bitset[index];
        long mask = 255L << shift;
        bitset[index] = value & ~mask | mask;
        float[] floatsHashes = new float[capacity];

        EMPTY_FLOATS = new float[0];
    }
}
