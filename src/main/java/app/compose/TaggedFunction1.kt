/*
 * Provides a one-argument function with behaviour chosen by tag: tags 0 and 1 accept a number and
 * return the captured value, tag 2 passes the argument to a list of functions, and any other tag
 * tests the argument for equality with value.
 */
package app.compose

import kotlin.jvm.internal.Lambda

class TaggedFunction1(
    @JvmField val tag: Int,
    @JvmField val value: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        // The default branch uses ==, so a null value matches only a null argument.
        return when (tag) {
            // The argument must be a Number or the cast throws; its value is not used, so every
            // number yields the same value.
            0 -> {
                (argument as Number).toInt()
                value
            }
            1 -> {
                (argument as Number).toInt()
                value
            }
            2 -> {
                // Forwards the argument to every function in the list
                @Suppress("UNCHECKED_CAST")
                val functions = value as List<Function1<Any?, Any?>>
                // Functions run in list order and their results are dropped; an empty list does
                // nothing.
                functions.forEach { it.invoke(argument) }
                Unit
            }
            else -> (argument == value)
        }
    }
}
