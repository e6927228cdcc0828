package io.buffer

import java.util.concurrent.TimeUnit

/**
 * Timeout implementation that does nothing: its setters return it unchanged
 * and its check never fails.
 */
class NoOpTimeout : Timeout() {
    /**
     * The duration is ignored. No deadline is stored, so none can expire.
     */
    override fun deadline(duration: Long): Timeout {
        return this
    }

    /**
     * @return always `this`.
     */
    override fun timeout(timeout: Long, unit: TimeUnit): Timeout {
        return this
    }

    override fun clearDeadline() {
    }
}
