/*
 * Serves one file as a lazily opened buffered source and owns an extra Closeable. source() opens
 * the file on its first call and returns that same buffer on later calls. close() marks the object
 * closed, then quietly closes the buffer if one was opened and the extra Closeable if it is
 * non-null. Both methods are synchronized on the instance, so source() cannot interleave with
 * close(), and source() after close() throws.
 */
package app.cache;

import buffer.BufferedFileSource;
import io.buffer.FileEntry;
import io.buffer.FileOperations;
import effects.EffectHelper;
import metadata.CryptoHelper;
import util.Closeables;

import java.io.Closeable;

import okio.BufferedSource;
import okio.Source;

/**
 * Image source backed by a file.
 */
public final class FileImageSource extends DiskCache {

    public final FileEntry file;

    public final FileOperations fileSystem;

    public final String diskCacheKey;

    public final Closeable closeable;

    public boolean isClosed;

    public BufferedFileSource cachedSource;

    public FileImageSource(FileEntry file, FileOperations fileSystem, String diskCacheKey, Closeable closeable) {
        this.file = file;
        this.fileSystem = fileSystem;
        this.diskCacheKey = diskCacheKey;
        this.closeable = closeable;
    }

    @Override
    public CryptoHelper metadata() {
        return null;
    }

    @Override
    public synchronized BufferedSource source() {
        if (isClosed) {
            throw new IllegalStateException("closed");
        }

        BufferedFileSource cached = cachedSource;
        if (cached != null) {
            return cached;
        }

        // The file is opened only once and the result is cached, so repeated calls share one read
        // position.
        Source fileSource = fileSystem.source(file);
        BufferedFileSource buffered = EffectHelper.buffer(fileSource);
        cachedSource = buffered;
        return buffered;
    }

    @Override
    public synchronized void close() {
        isClosed = true;
        BufferedFileSource source = cachedSource;
        if (source != null) {
            Closeables.closeQuietly(source);
        }
        Closeable closeable = this.closeable;
        if (closeable != null) {
            Closeables.closeQuietly(closeable);
        }
    }
}
