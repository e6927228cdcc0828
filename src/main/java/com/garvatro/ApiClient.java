/*
 * Declares asynchronous get, post, patch, put and delete operations against a URI, each taking the
 * credentials to send and returning a CompletableFuture. The typed methods complete with an
 * instance of the given class; post and patch also take a payload and an assessment ID, while put
 * takes only a payload.
 */
package com.garvatro;

import com.garvatro.common.Resource;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

public interface ApiClient {
    <T> CompletableFuture<T> getAsync(final String uri, final ApiCredentials credentials, final Class<T> cls);

    <T> CompletableFuture<T> postAsync(final String uri, final ApiCredentials credentials, final Class<T> cls,
                                       final Object payload, final String assessmentId);

    <T> CompletableFuture<T> patchAsync(final String uri, final ApiCredentials credentials, final Class<T> cls,
                                        final Object payload, final String assessmentId);

    <T> CompletableFuture<T> putAsync(final String uri, final ApiCredentials credentials, final Class<T> cls,
                                      final Object payload);

    CompletableFuture<Void> deleteAsync(final String uri, final ApiCredentials credentials);

    /**
     * An overload whose result class is picked from a map keyed by Integer, so one call can
     * complete with different Resource subtypes.
     */
    CompletableFuture<? extends Resource> postAsync(final String uri, final ApiCredentials credentials,
                                                    final Map<Integer, Class<? extends Resource>> responseCls,
                                                    final Object payload, final String assessmentId);
}
