/*
 * Immutable pair of a sample size and a hardware flag; DEFAULT has sample size 0 and hardware
 * disallowed.
 */
package app.cache;

/**
 * Decoding flags with a shared default instance.
 */
public final class DecodeOptions {

    public static final DecodeOptions DEFAULT = new DecodeOptions(0, false);

    public final boolean allowHardware;

    public final int sampleSize;

    public DecodeOptions(int sampleSize, boolean allowHardware) {
        this.allowHardware = allowHardware;
        this.sampleSize = sampleSize;
    }
}
