package support.collections;

public abstract class ArrayUtils {
    public static final long[] EMPTY_HASHES;


    static {
        EMPTY_HASHES = new long[]{-9187201950435737345L, -1L};
        new LongArrayHolder(0);
    }

    // Capacity needed to hold the given number of entries.
    public static final int idealSize(final int size) {
        // The formula would give 7 here, so 7 maps to 8 instead.
        if (size == 7) {
            return 8;
        }
        // Adds one slot per 7 entries. For example, 14 gives 13 / 7 + 14 = 15.
        return (size - 1) / 7 + size;
    }

    // Next capacity when the table grows.
    public static final int growSize(final int size) {
        return size == 0 ? 6 : size * 2 + 1;
    }

    // All bits set up to and including the highest set bit of number.
    public static final int highestOneBit(final int number) {
        // For example, 5 gives 7 and 8 gives 15. Zero and negatives give 0.
        return number > 0 ? -1 >>> Integer.numberOfLeadingZeros(number) : 0;
    }

    // Number of entries that may be stored for the given capacity.
    public static final int shrinkSize(final int size) {
        if (size == 7) {
            return 6;
        }
        // Keeps seven eighths of the capacity. For example, 16 gives 14.
        return size - size / 8;
    }
}
