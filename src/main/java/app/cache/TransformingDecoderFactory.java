/*
 * Creates a ConcurrencyLimitedDecoder for each source result. Every decoder gets the same
 * semaphore and sample size held by the factory, so all decoders built by one factory share that
 * semaphore.
 */
package app.cache;

import coil.decode.Decoder;
import fetch.SourceResult;
import request.Options;
import sync.Semaphore;
import app.coroutines.sync.SemaphoreConfig;

public final class TransformingDecoderFactory implements Decoder.Factory {
    public final Semaphore transformation;
    public final int sampleSize;

    public TransformingDecoderFactory(int maxTransformations, int index) {
        this.sampleSize = index;
        int spinCycles = SemaphoreConfig.MAX_SPIN_CYCLES;
        this.transformation = new Semaphore(maxTransformations, 0);
    }

    @Override
    public ConcurrencyLimitedDecoder a(
            SourceResult result,
            Options options) {

        return new ConcurrencyLimitedDecoder(
                result.source,
                options,
                transformation,
                sampleSize
        );
    }

    @Override
    public boolean equals(Object other) {
        // Any two factories compare equal regardless of their semaphore or sample size; hashCode
        // stays consistent with this by using the class hash.
        return other instanceof TransformingDecoderFactory;
    }

    @Override
    public int hashCode() {
        // Hash code of the class object
        return TransformingDecoderFactory.class.hashCode();
    }
}
