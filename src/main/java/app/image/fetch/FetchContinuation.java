/*
 * Resumes NetworkFetcher.executeRequest, passing null as its first argument and this continuation.
 */
package app.image.fetch;

import coroutines.internal.Continuation2;

public final class FetchContinuation extends Continuation2 {

    public Object result;
    public int label;
    public final NetworkFetcher fetcher;


    public FetchContinuation(NetworkFetcher fetcher, Continuation2 completion) {
        super(completion);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is kept in result, and label gets its top bit set, before re-entry.
        this.result = result;
        this.label |= 0x80000000;
        return this.fetcher.executeRequest(null, this);
    }
}
