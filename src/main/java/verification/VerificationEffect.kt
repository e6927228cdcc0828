package verification

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Side effects of the subscription code verification.
 */
sealed class VerificationEffect : ViewSideEffect {
    /** The typed code was refused before it was sent. */
    object InvalidCode : VerificationEffect()

    /** The operator confirmed the code for the subscription contract [sessionId]. */
    data class Verified(val sessionId: String) : VerificationEffect()
}
