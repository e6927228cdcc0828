package app.cache;

import base.CryptoHelper;

import java.io.Closeable;

import okio.BufferedSource;

/**
 * Closeable image source with optional metadata.
 */
public abstract class DiskCache implements Closeable {

    public abstract BufferedSource source();

    /**
     * May return null, as the file-backed subclass always does.
     */
    public abstract CryptoHelper metadata();
}
