/*
 * Exposes an already opened source and its metadata as a cache entry, and synchronizes source()
 * and close() on the instance so that a closed entry never hands out its source.
 */
package app.cache

import java.io.File
import okio.BufferedSource
import base.CryptoHelper
import app.util.closeQuietly

internal class FileDiskCache(
    private val source: BufferedSource?,
    cacheDirectory: File,
    private val metadata: CryptoHelper,
) : DiskCache() {

    private var closed = false

    init {
        // Throws IllegalArgumentException at construction when the path does not exist or is a
        // regular file.
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    override fun metadata(): CryptoHelper = metadata

    @Synchronized
    override fun source(): BufferedSource {
        check(!closed) { "closed" }
        return source!!
    }

    @Synchronized
    override fun close() {
        // Setting the flag before closing makes every later call of source() fail the check.
        closed = true
        source?.closeQuietly()
    }
}
