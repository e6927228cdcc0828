/*
 * A function that always throws, reporting that no lifecycle owner was provided.
 */
package compose.lifecycle

object LocalLifecycleOwnerMissing : () -> Nothing {
    override fun invoke() = error("CompositionLocal LocalLifecycleOwner not present")
}
