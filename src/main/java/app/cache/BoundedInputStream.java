/*
 * Wraps an InputStream and forwards reads, skip and close unchanged. available() reports a fixed
 * 1073741824 until a read returns -1, and 0 after that. Callers that size buffers from available()
 * therefore see data as present until the end is actually reached.
 */
package app.cache;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream wrapper that reports a large available() value
 * until the wrapped stream reaches its end.
 */
public final class BoundedInputStream extends InputStream {

    /** The wrapped InputStream */
    public final InputStream source;

    /**
     * Value returned by available(). It starts at 0x40000000 (1073741824) and drops to 0 once any
     * read reports end of stream.
     */
    public int remaining;

    public BoundedInputStream(InputStream source) {
        this.source = source;
        this.remaining = 0x40000000;
    }

    @Override
    public int read() throws IOException {
        int result = source.read();
        if (result == -1) {
            // Stream ended, nothing more is available
            remaining = 0;
        }
        return result;
    }

    @Override
    public int read(byte[] b) throws IOException {
        int result = source.read(b);
        if (result == -1) {
            remaining = 0;
        }
        return result;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int result = source.read(b, off, len);
        if (result == -1) {
            remaining = 0;
        }
        return result;
    }

    @Override
    public long skip(long n) throws IOException {
        // Skipping, even to the end, leaves remaining unchanged; only a read returning -1 sets it
        // to 0.
        return source.skip(n);
    }

    @Override
    public int available() {
        return remaining;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
