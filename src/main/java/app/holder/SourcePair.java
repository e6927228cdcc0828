/*
 * Bundles an ApiRequest and a SourceCache into one object whose two references are fixed at
 * construction.
 */
package app.holder;

import app.request.ApiRequest;

public final class SourcePair {
    public final ApiRequest repository;
    public final SourceCache cache;

    public SourcePair(ApiRequest repository, SourceCache cache) {
        this.repository = repository;
        this.cache = cache;
    }
}
