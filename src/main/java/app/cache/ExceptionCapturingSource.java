/*
 * Wraps an okio Source and records the last exception thrown from read before rethrowing it, so
 * code driving the source can inspect the failure afterwards.
 */
package app.cache;

import java.io.IOException;

import buffer.Buffer;
import buffer.OtpFailureEvent;
import okio.Source;

/**
 * Source wrapper that keeps the last exception thrown while reading.
 */
public final class ExceptionCapturingSource extends OtpFailureEvent {

    public Exception exception;

    public ExceptionCapturingSource(Source delegate) {
        super(delegate);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            // Stored before the rethrow; a later successful read does not clear it.
            exception = e;
            throw e;
        }
    }
}
