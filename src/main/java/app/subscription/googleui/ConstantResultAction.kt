/*
 * Function object whose result depends only on the mode fixed at construction; the companion holds
 * one shared instance for each of the three modes.
 */
package app.subscription.googleui

import app.compose.ComposeHelpersKt

class ConstantResultAction(
    private val mode: Int,
) : () -> Any? {
    /**
     * Any mode other than 0 or 1 returns FallbackResult, so THIRD, built with mode 2, returns it.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> ComposeHelpersKt.resultOf(-1)
        1 -> AlternateResult
        else -> FallbackResult
    }

    companion object {
        @JvmField
        val FIRST = ConstantResultAction(0)

        @JvmField
        val SECOND = ConstantResultAction(1)

        @JvmField
        val THIRD = ConstantResultAction(2)
    }
}
