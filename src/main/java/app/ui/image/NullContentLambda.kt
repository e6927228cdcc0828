package app.ui.image

/**
 * A shared function that always returns null.
 */
object NullContentLambda : Function0<Nothing?> {
    /**
     * The return type is Nothing?, so null is the only value this can produce.
     */
    override fun invoke() = null
}
