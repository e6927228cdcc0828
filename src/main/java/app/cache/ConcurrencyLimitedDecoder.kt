/*
 * Caps how many decodes run at once: decode() waits for a permit from the shared semaphore, runs
 * the blocking decode interruptibly, and returns the permit in finally, even when decoding fails
 * or is cancelled.
 */
package app.cache

import app.request.ImageOptions
import coil.decode.DecodeResult
import coil.decode.Decoder
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

internal class ConcurrencyLimitedDecoder(
    val decoder: DiskCache,
    val options: ImageOptions,
    val semaphore: Semaphore,
    val decodeMode: Int,
) : Decoder {
    override suspend fun decode(): DecodeResult {
        semaphore.acquire()
        try {
            // The blocking decode runs interruptibly while holding a permit.
            return runInterruptible {
                decodeBlocking()
            }
        } finally {
            semaphore.release()
        }
    }
}
