/*
 * Returns a fixed splash object chosen by mode; modes 2 and 3 share SplashEffect, and any unlisted
 * mode gives SplashAction.
 */
package app.splash

internal class SplashCallback(private val mode: Int) : () -> Any {

    override fun invoke(): Any = when (mode) {
        0 -> Unit
        1 -> SplashEvent
        2 -> SplashEffect
        3 -> SplashEffect
        else -> SplashAction
    }
}
