package app.cache

import java.io.File
import okio.BufferedSource
import app.util.CryptoHelper
import app.util.closeQuietly

internal class FileDiskCache(
    private val source: BufferedSource?,
    cacheDirectory: File,
    override val editorFactory: CryptoHelper,
) : DiskCache() {

    private var closed = false

    init {
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    override val fileSystem: BufferedSource
        @Synchronized get() {
            check(!closed) { "closed" }
            // Reads and close share one lock, so no caller gets the source after close has set the
            // flag.
            return source!!
        }

    @Synchronized
    override fun close() {
        // Setting the flag before closing makes every later read of fileSystem fail the check.
        closed = true
        source?.closeQuietly()
    }
}
