/*
 * Returns a fixed value per branch: branches 0 to 3 create Compose mutable state, 4 to 6 return
 * side effect objects, and any other branch gives Unit.
 */
package app.auth

import androidx.compose.runtime.mutableStateOf

// Shared no-argument lambdas: remembered state initializers and fixed side effects.
class PresetStateLambda(private val branch: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (branch) {
        0 -> mutableStateOf(null)
        1 -> mutableStateOf(false)
        2 -> mutableStateOf(PasswordKind.Password)
        3 -> mutableStateOf(null)
        4 -> SubscriptionCancelled
        5 -> PinGenerated
        6 -> PinGenerated
        else -> Unit
    }

    /**
     * Holds one shared instance per branch. VerifiedState and ActiveState both yield PinGenerated,
     * and DefaultState yields Unit.
     */
    companion object {
        val EmptyState = PresetStateLambda(0)
        val FalseState = PresetStateLambda(1)
        val PasswordState = PresetStateLambda(2)
        val EmptyResult = PresetStateLambda(3)
        val CancelledState = PresetStateLambda(4)
        val VerifiedState = PresetStateLambda(5)
        val ActiveState = PresetStateLambda(6)
        val DefaultState = PresetStateLambda(7)
    }
}
