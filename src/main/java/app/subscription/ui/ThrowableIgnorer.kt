package app.subscription.ui

/**
 * Completion handler that ignores the throwable it is given.
 */
object ThrowableIgnorer : (Throwable?) -> Unit {
    /**
     * Swallows every throwable, so failures passed here leave no trace.
     */
    override fun invoke(throwable: Throwable?) {
        // Intentionally empty.
    }
}
