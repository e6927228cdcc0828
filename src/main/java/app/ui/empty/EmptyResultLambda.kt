/*
 * A shared no-argument lambda that always returns null.
 */
package app.ui.empty

internal class EmptyResultLambda : () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        val instance: () -> Any? = EmptyResultLambda()
    }
}
