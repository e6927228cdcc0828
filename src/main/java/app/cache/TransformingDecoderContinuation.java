/*
 * Holds the suspended state of ConcurrencyLimitedDecoder.decode: the semaphore, the input, the
 * last result and the label are kept here across suspensions.
 */
package app.cache;

import coroutines.internal.Continuation2;
import sync.Semaphore;

public final class TransformingDecoderContinuation extends Continuation2 {
    public final ConcurrencyLimitedDecoder decoder;

    public Semaphore transformation;
    public Object input;
    public Object result;
    public int label;

    public TransformingDecoderContinuation(ConcurrencyLimitedDecoder decoder,
                                           Continuation2 cancellable) {
        super(cancellable);
        this.decoder = decoder;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, e.g. label 1 becomes 0x80000001, before
        // passing this object back to decode.
        this.label |= Integer.MIN_VALUE;
        return this.decoder.decode(this);
    }
}
