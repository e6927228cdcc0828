/*
 * Holds the state of a suspended NetworkFetcher.a call, with fields for the fetcher, a disk cache
 * snapshot and a value, and re-enters a when resumed.
 */
package app.image.fetch;

import coil.disk.DiskCache;

import coroutines.internal.Continuation2;

public final class DiskFetchContinuation extends Continuation2 {

    public NetworkFetcher savedFetcher;
    public DiskCache.Snapshot snapshot;
    public Object savedValue;
    public Object result;
    public int label;
    public final NetworkFetcher fetcher;


    public DiskFetchContinuation(NetworkFetcher fetcher, Continuation2 completion) {
        super(completion);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing 0x80000000 sets the top bit of label and keeps its lower bits before a is called
        // again with this.
        this.label |= 0x80000000;
        return this.fetcher.a(this);
    }
}
