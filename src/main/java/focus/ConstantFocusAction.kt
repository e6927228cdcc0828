/*
 * A zero-argument function that returns false for kind 0 and Unit for any other kind.
 */
package focus

class ConstantFocusAction(
    private val kind: kotlin.Int,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> false
            else -> Unit
        }
    }

    companion object {
        val alwaysFalse = ConstantFocusAction(0)
        val doNothing = ConstantFocusAction(1)
    }
}
