/*
 * Follows HTTP redirects from a starting URL and yields the final address, as a coroutine body
 * that does all its work in invokeSuspend without suspending. Each hop sends a HEAD request
 * through ContentLinks.client and reads the status. A success stops at the current URL, a 3xx
 * moves to its Location, and any other status fails. A visited set and a ten-attempt cap stop the
 * loop, and errors surface as IOException or IllegalStateException.
 */
package app.content;

import app.lang.UnitResult;
import app.net.HttpRequest;
import app.net.HttpRequestBuilder;
import app.net.HttpResponse;
import app.net.ParsedUrl;
import app.net.UrlBuilder;
import app.util.ResultUtils;
import app.text.StringConcat;

import coroutines.internal.SuspendLambda;
import coroutines.intrinsics.CoroutineSingletons;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.j;
import kotlin.text.q_2;

import kotlinx.coroutines.CoroutineScope;

public final class RedirectResolver extends SuspendLambda implements Function2 {
    public final String url;


    public RedirectResolver(String url, Continuation completion) {
        super(2, completion);
        this.url = url;
    }

    /**
     * Builds a fresh instance that carries only url; the passed value is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RedirectResolver(this.url, completion);
    }

    /**
     * Runs a new copy rather than this one, so each invocation starts from a clean state with a
     * unit result.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RedirectResolver)this.create(((CoroutineScope)scope), ((Continuation)completion))).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultUtils.throwOnFailure(result);
            // Holds each URL already requested; seeing one again, as in A to B and back to A,
            // throws before a second request goes out.
            Set visited = new LinkedHashSet();
            String current = this.url;
            // Ten passes at most: a chain that still redirects after the tenth HEAD request drops
            // out of the loop to the "Too many redirects" error.
            for(int attempt = 0; attempt < 10; ++attempt) {
                if(visited.contains(current)) {
                    throw new IllegalStateException("Redirect loop detected");
                }
                visited.add(current);
                if(!q_2.T(current, "http://", false) && !q_2.T(current, "https://", false)) {
                    return current;
                }
                HttpRequestBuilder builder = new HttpRequestBuilder();
                builder.url(current);
                // HEAD asks only for status and headers, which is all the redirect walk reads.
                builder.method("HEAD", null);
                final HttpRequest request = new HttpRequest(builder);
                try {
                    // try-with-resources closes the response on every path, including the early
                    // returns.
                    try(HttpResponse response = ContentLinks.client.newCall(request).execute()) {
                        if(response.isSuccessful) {
                            return current;
                        }
                        int code = response.code;
                        if(300 <= code && code < 400) {
                            String header = response.headers.get("Location");
                            // A 3xx with no Location header ends the chain at the URL that
                            // produced it.
                            String location = header == null ? null : header;
                            if(location == null) {
                                return current;
                            }
                            // a relative Location is resolved against the current URL
                            if(!q_2.T(location, "http", false)) {
                                // Any failure while resolving is swallowed, so the raw Location is
                                // used unchanged.
                                try {
                                    ParsedUrl base;
                                    try {
                                        UrlBuilder baseBuilder = new UrlBuilder();
                                        baseBuilder.parse(null, current);
                                        base = baseBuilder.build();
                                    }
                                    catch(IllegalArgumentException invalid) {
                                        base = null;
                                    }
                                    if(base != null) {
                                        UrlBuilder resolvedBuilder = base.newBuilder(location);
                                        ParsedUrl resolved = resolvedBuilder != null ? resolvedBuilder.build() : null;
                                        if(resolved != null) {
                                            location = resolved.url;
                                        }
                                    }
                                }
                                catch(Exception ignored) {
                                }
                            }
                            // a target that is not http(s) ends the expansion
                            if(!q_2.T(location, "http://", false) && !q_2.T(location, "https://", false)) {
                                return location;
                            }
                            current = location;
                        }
                        else {
                            // Thrown inside the try, so the catch below wraps it, giving for
                            // example "Failed to expand URL: HTTP 404: Not Found".
                            throw new IOException(("HTTP " + code + ": " + response.message));
                        }
                    }
                }
                catch(Exception exception) {
                    String message = exception.getMessage();
                    // A message that matches "unknown protocol" through j.W ends expansion at the
                    // current URL instead of failing.
                    if(message != null && j.W(message, "unknown protocol", false)) {
                        return current;
                    }
                    throw new IOException(StringConcat.concat("Failed to expand URL: ", exception.getMessage()), exception);
                }
            }
            throw new IOException("Too many redirects");
        }
        catch(Throwable thrown) {
            // Whatever escapes, including the loop and redirect-limit errors, is rethrown as is.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from a method that cannot declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
