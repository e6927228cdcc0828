package verification

import com.talravia.dalvivio.base.ViewEvent

/**
 * The operator's code typed for a subscription: [sessionId] is the subscription contract id the
 * operator issued with the code, [userId] the number (msisdn) it was sent to.
 */
data class VerificationEvent(
    val code: String,
    val sessionId: String,
    val userId: String
) : ViewEvent
