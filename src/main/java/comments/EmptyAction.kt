/*
 * Shared no-op function object for any place that needs a () -> Unit callback.
 */
package comments

public object EmptyAction : () -> Unit {
    override fun invoke() {}
}
