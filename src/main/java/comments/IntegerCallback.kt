/*
 * Wraps an integer so that invoking this object passes that integer to the callback.
 */
package comments

class IntegerCallback(
    private val value: Int,
    private val kind: Int,
    private val callback: Function1<Int, Unit>,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
