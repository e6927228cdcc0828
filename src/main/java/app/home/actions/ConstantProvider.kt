package app.home.actions

/**
 * Provides constant lambdas: a no-op and one that yields the ToScreen effect.
 */
object ConstantProvider {
    /**
     * Shared instances avoid allocating a new lambda on every use.
     */
    val DEFAULT_RESULT: () -> Unit = { }
    val TO_SCREEN_RESULT: () -> ToScreen = { ToScreen }
}
